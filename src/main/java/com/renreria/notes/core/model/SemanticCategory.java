/*
 * A closed set of five semantic categories, each a singleton subclass, with a lookup from an
 * ontology type url to the matching instance. The private constructor keeps subclasses inside this
 * class, so the five nested classes are the only categories and instances can be compared by
 * identity. The static createCategoryFromUrl forwards to the Companion, which does the lookup.
 */
package com.renreria.notes.core.model;

public abstract class SemanticCategory {
    private static final String EVENT_NAME = "http://dbpedia.org/ontology/Event";
    /**
     * Companion holds the lookup; its constructor is private, so this field is the only instance
     * outside this class.
     */
    public static final SemanticCategory.Companion Companion = new SemanticCategory.Companion();

    /**
     * The category named by an ontology url, or null for any other url.
     */
    public static SemanticCategory createCategoryFromUrl(String url) {
        // A null url throws NullPointerException here rather than returning null, because a Java
        // switch on a null String does so.
        return Companion.createCategoryFromUrl(url);
    }
    private static final String LOCATION_NAME = "http://dbpedia.org/ontology/Place";
    private static final String ORGANISATION_NAME = "http://dbpedia.org/ontology/Organisation";
    private static final String PERSON_NAME = "http://dbpedia.org/ontology/Person";
    private static final String TERM_NAME = "http://dbpedia.org/ontology/Term";
    /**
     * The shared prefix of the five category urls; the lookup compares full urls and does not use
     * it.
     */
    private static final String TYPE_URL = "http://dbpedia.org/ontology/";

    public static final class Event extends SemanticCategory {
        public static final Event INSTANCE = new Event();

        private Event() {
            super();
        }
    }

    public static final class Place extends SemanticCategory {
        public static final SemanticCategory.Place INSTANCE = new SemanticCategory.Place();

        private Place() {
            super();
        }
    }

    public static final class Organisation extends SemanticCategory {
        public static final SemanticCategory.Organisation INSTANCE = new SemanticCategory.Organisation();

        private Organisation() {
            super();
        }
    }

    public static final class Person extends SemanticCategory {
        public static final SemanticCategory.Person INSTANCE = new SemanticCategory.Person();

        private Person() {
            super();
        }
    }

    public static final class Term extends SemanticCategory {
        public static final SemanticCategory.Term INSTANCE = new SemanticCategory.Term();

        private Term() {
            super();
        }
    }

    private SemanticCategory() {
    }

    public static final class Companion {
        private Companion() {
        }

        // Maps a DBpedia ontology type url to its category, or null when unknown
        public final SemanticCategory createCategoryFromUrl(String url) {
            // Matching is exact and case-sensitive, so a url with a trailing slash or different
            // letter case falls to the default and yields null. The LOCATION_NAME url returns the
            // Place instance.
            switch (url) {
                case ORGANISATION_NAME:
                    return Organisation.INSTANCE;
                case TERM_NAME:
                    return Term.INSTANCE;
                case PERSON_NAME:
                    return Person.INSTANCE;
                case EVENT_NAME:
                    return Event.INSTANCE;
                case LOCATION_NAME:
                    return Place.INSTANCE;
                default:
                    break;
            }
            return null;
        }
    }
}
