/*
 * Builds a map from subject URIs to Entity records out of the model's knowledge triples, in three
 * passes inside resolveEntities. The first pass groups triples by subject and classifies each new
 * subject once, matching its URI against uriPatterns to pull out an internal id and an optional
 * model id. The second pass binds entities of this model to a live object, either a stroke from
 * model.layers.strokes or a tree node from model.entries. The third pass links entities whose
 * triple values name other subjects and records each entity's ontology type. The finished map is
 * stored in entityMap.
 */
package app.entity;

import ink.model2.InkModel;

import app.identity.EntityId;
import ink.node.TreeNode;

import knowledge.KnowledgeTriple;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.sensor.StrokeSpline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class EntityRegistry {
    /**
     * The three types that resolveEntities binds to a model object, matching ordinals 0 to 2 of
     * EntityType.
     */
    public static final List<EntityType> nodeTypes = CollectionsKt.listOf(new EntityType[]{EntityType.NODE, EntityType.STROKE, EntityType.NODE_3_0});
    /**
     * Each type maps to a list of (regex, group index) rules, and the index picks the match group
     * that becomes internalEntityId. Index 0 is the whole URI, 4 is the last 36-character id of a
     * stroke URI, and -1 skips group lookup and keeps the URI as is. For example uim:stroke/M/S,
     * with M and S each 36 characters, yields id S and model id M. A URI of uim:node, one slash
     * and 36 characters fits both the NODE and NODE_3_0 patterns, and gets whichever type this
     * HashMap iterates first.
     */
    public static final HashMap<EntityType, List<Pair<Regex, Integer>>> uriPatterns = MapsKt.hashMapOf(new Pair[]{
            new Pair<>(EntityType.NODE, CollectionsKt.listOf(new Pair<>(new Regex("^(uim:node)(/[a-zA-Z0-9-]{36})?(/[a-zA-Z0-9-_]{1,})?(/)([a-zA-Z0-9-]{36})(#chunk=[0-9]+,[0-9]+)?$"), 0))),
            new Pair<>(EntityType.NODE_3_0, CollectionsKt.listOf(new Pair<>(new Regex("^(uim:node)(/[a-zA-Z0-9-]{36})$"), -1))),
            new Pair<>(EntityType.STROKE, CollectionsKt.listOf(new Pair<>(new Regex("^(uim:stroke)(/[a-zA-Z0-9-]{36})?(/)([a-zA-Z0-9-]{36})$"), 4))),
            new Pair<>(EntityType.NAMED_ENTITY, CollectionsKt.listOf(new Pair<>(new Regex("^(uim:ne)(/[a-zA-Z0-9-]{36})?(/)([a-zA-Z0-9-]{36})$"), 0)))});
    /**
     * Null until resolveEntities has run; each run replaces it with a newly built map.
     */
    public EntityMap entityMap;
    public final InkModel model;
    public final UUID modelId;

    public EntityRegistry(InkModel _model) {
        this.model = _model;
        // Stays null here, so resolveEntities treats any URI carrying a model segment as belonging
        // to another model.
        this.modelId = null;
    }

    /**
     * Triples are read in model.styles.triples order. A subject's type is fixed by the first
     * triple that names it, and later triples for that subject are only appended to its list.
     */
    public final void resolveEntities() {
        EntityMap map = new EntityMap();
        Iterator<KnowledgeTriple> tripleIterator = model.styles.triples.iterator();
        while (true) {
            boolean hasNext = tripleIterator.hasNext();
            String currentModelId = null;
            if (!hasNext) {
                break;
            }
            KnowledgeTriple tuple = tripleIterator.next();
            // Classification runs once per distinct subject; repeated subjects go straight to the
            // triple append below.
            if (!map.entities.containsKey(tuple.subject)) {
                String uri = tuple.subject;
                // Throws on a triple with a null subject, before any pattern is tried.
                Intrinsics.checkNotNullParameter(uri, "uri");
                Iterator<Map.Entry<EntityType, List<Pair<Regex, Integer>>>> patternIterator = uriPatterns.entrySet().iterator();
                l2: while (true) {
                    Entity entity;
                    if (patternIterator.hasNext()) {
                        Map.Entry<EntityType, List<Pair<Regex, Integer>>> patternEntry = patternIterator.next();
                        Iterator<Pair<Regex, Integer>> ruleIterator = patternEntry.getValue().iterator();
                        Regex localPattern;
                        int patternSegmentIndex;
                        do {
                            if (!ruleIterator.hasNext()) {
                                // No rule of this type matched, so the outer loop moves on to the
                                // next type.
                                continue l2;
                            }
                            Pair rule = ruleIterator.next();
                            localPattern = (Regex) rule.getFirst();
                            patternSegmentIndex = ((Number) rule.getSecond()).intValue();
                        } while (!localPattern.matches(uri));
                        String externalModelId;
                        String entityId;
                        if (patternSegmentIndex != -1) {
                            MatchResult match = localPattern.matchEntire(uri);
                            if (match != null) {
                                // The id is taken only when no second match follows the first.
                                MatchResult nextMatch = match.next();
                                if (nextMatch == null) {
                                    MatchGroupCollection groups = match.getGroups();
                                    // Guards the group index; a rule whose index exceeds the
                                    // pattern's group count leaves the entity without ids.
                                    if (patternSegmentIndex < groups.size()) {
                                        MatchGroup segmentGroup = groups.get(patternSegmentIndex);
                                        Intrinsics.checkNotNull(segmentGroup);
                                        entityId = segmentGroup.getValue();
                                        // Group 2 is the optional slash plus 36-character model
                                        // segment in the NODE, STROKE and NAMED_ENTITY patterns.
                                        if (groups.size() > 2) {
                                            MatchGroup modelGroup = groups.get(2);
                                            String modelSegment;
                                            // An optional group that took no part in the match
                                            // comes back as null and is treated as empty, giving
                                            // no external model id.
                                            if (modelGroup == null || (modelSegment = modelGroup.getValue()) == null) {
                                                modelSegment = "";
                                            }
                                            if (modelSegment.length() > 1) {
                                                // drop the leading '/'
                                                externalModelId = modelSegment.substring(1);
                                                Intrinsics.checkNotNullExpressionValue(externalModelId, "(this as java.lang.String).substring(startIndex)");
                                            } else {
                                                externalModelId = null;
                                            }
                                        } else {
                                            externalModelId = null;
                                        }
                                    } else {
                                        entityId = null;
                                        externalModelId = null;
                                    }
                                } else {
                                    entityId = null;
                                    externalModelId = null;
                                }
                            } else {
                                entityId = null;
                                externalModelId = null;
                            }
                        } else {
                            // Index -1 keeps the full URI as the id, as the NODE_3_0 rule
                            // specifies.
                            entityId = uri;
                            externalModelId = null;
                        }
                        EntityType type = patternEntry.getKey();
                        // Despite the length test, this is true exactly when externalModelId is
                        // non-null, because the test yields a Boolean whenever an id exists. For
                        // example uim:stroke/S gives false and uim:stroke/M/S gives true.
                        boolean globallyUnique = (externalModelId == null ? null : Boolean.valueOf(externalModelId.length() == 0)) != null;
                        boolean belongsToCurrentModel;
                        // Same non-null test: a URI without a model segment always counts as part
                        // of the current model.
                        if ((externalModelId == null ? null : Boolean.valueOf(externalModelId.length() == 0)) != null) {
                            if ((externalModelId == null ? null : Boolean.valueOf(externalModelId.length() == 0)) != null) {
                                // With a model segment, the entity belongs here only if that
                                // segment equals modelId's string form; a null modelId leaves
                                // currentModelId null and makes this false.
                                UUID ownId = modelId;
                                if (ownId != null) {
                                    currentModelId = ownId.toString();
                                }
                                belongsToCurrentModel = Intrinsics.areEqual(externalModelId, currentModelId);
                            } else {
                                belongsToCurrentModel = false;
                            }
                        } else {
                            belongsToCurrentModel = true;
                        }
                        // Mask 1924 keeps the id and flag arguments as given and sets the three
                        // bits that create the empty lists.
                        entity = new Entity(uri, type, entityId, externalModelId, globallyUnique, belongsToCurrentModel, 1924);
                    } else {
                        EntityType unknown = EntityType.UNKNOWN;
                        // Mask 2044 sets every default bit, so the ids and flags become null and
                        // false while the three lists are still created.
                        entity = new Entity(uri, unknown, null, null, false, false, 2044);
                    }
                    map.entities.put(tuple.subject, entity);
                    // Stops at the first matching type, so later types in the map are not tried.
                    break;
                }
            }
            // Present now, either from this triple's classification or an earlier one.
            Entity entity = map.entities.get(tuple.subject);
            Intrinsics.checkNotNull(entity);
            // A triple equal to one already held is kept only once per entity.
            if (!entity.triples.contains(tuple)) {
                entity.triples.add(tuple);
            }
        }
        // Second pass: only entities that have an id and belong to this model get an
        // entityInstance, and NAMED_ENTITY and UNKNOWN fall through the ordinal test.
        for (Map.Entry<String, Entity> entry : map.entities.entrySet()) {
            Entity value = entry.getValue();
            if (value.internalEntityId != null && value.belongsToCurrentModel) {
                int ordinal = value.type.ordinal();
                // Ordinal 0 is STROKE and 1 and 2 are NODE and NODE_3_0, following EntityType's
                // declaration order, so reordering that enum changes this dispatch.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        continue;
                    }
                    // Nodes are looked up by internalEntityId, which for NODE and NODE_3_0 is the
                    // full URI; a missing key leaves entityInstance null.
                    value.entityInstance = (TreeNode) model.entries.get(value.internalEntityId);
                    continue;
                }
                // Linear scan for the first stroke whose EntityId equals one built from the
                // entity's id; if none matches, entityInstance is set to null.
                Iterator<StrokeSpline> strokeIterator = model.layers.strokes.iterator();
                while (true) {
                    Object stroke;
                    if (strokeIterator.hasNext()) {
                        stroke = strokeIterator.next();
                        EntityId id = ((StrokeSpline) stroke).getId();
                        String internalEntityId = value.internalEntityId;
                        if (!Intrinsics.areEqual(id, new EntityId(internalEntityId))) {
                            continue;
                        }
                    } else {
                        stroke = null;
                    }
                    value.entityInstance = (StrokeSpline) stroke;
                    break;
                }
            }
        }
        // Third pass: a triple whose value is itself a subject key links the two entities both
        // ways, and each list holds a given entity at most once under Entity.equals.
        for (Map.Entry<String, Entity> entry : map.entities.entrySet()) {
            Entity value = entry.getValue();
            for (KnowledgeTriple triple : value.triples) {
                // Literal values and URIs that never appear as a subject find no entity and are
                // skipped.
                Entity referencedEntity = map.entities.get(triple.value);
                if (referencedEntity == null) {
                    continue;
                }
                if (!value.referencedEntities.contains(referencedEntity)) {
                    value.referencedEntities.add(referencedEntity);
                }
                if (!referencedEntity.referencedByEntities.contains(value)) {
                    referencedEntity.referencedByEntities.add(value);
                }
            }
            // Picks the first triple whose predicate is the RDF type IRI or the shorthand @; if
            // there is none, ontologyType stays null.
            Iterator<KnowledgeTriple> typeIterator = value.triples.iterator();
            Object found;
            KnowledgeTriple candidate;
            do {
                if (!typeIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = typeIterator.next();
                candidate = (KnowledgeTriple) found;
            } while (!Intrinsics.areEqual(candidate.predicate, "http://www.w3.org/1999/02/22-rdf-syntax-ns#type")
                    && !Intrinsics.areEqual(candidate.predicate, "@"));
            KnowledgeTriple tuple3 = (KnowledgeTriple) found;
            if (tuple3 != null) {
                value.ontologyType = tuple3.value;
            }
        }
        // Assigned once, after all three passes have finished.
        this.entityMap = map;
    }

    /**
     * Declaration order matters: resolveEntities dispatches on these ordinals.
     */
    public enum EntityType {
        STROKE,
        NODE,
        NODE_3_0,
        NAMED_ENTITY,
        UNKNOWN
    }

    /**
     * One resolved subject: its classification from the URI, the triples with it as subject, its
     * bound model object and its links to other entities.
     */
    public static final class Entity {
        public final String entityUri;
        public final EntityType type;
        /**
         * Set from a type triple in resolveEntities' third pass; null when the subject has none.
         */
        public String ontologyType;
        public final String internalEntityId;
        public final String externalModelId;
        /**
         * As resolveEntities computes it, true exactly when externalModelId is non-null.
         */
        public final boolean isGloballyUnique;
        public final boolean belongsToCurrentModel;
        /**
         * A StrokeSpline or TreeNode after the second pass, otherwise null.
         */
        public Object entityInstance;
        public final List<KnowledgeTriple> triples;
        public final List<Entity> referencedEntities;
        /**
         * Entities whose triples point at this one, filled in step with their referencedEntities.
         */
        public final List<Entity> referencedByEntities;

        // bits of mask select which arguments fall back to their defaults
        public Entity(String entityUri, EntityType type, String internalEntityId, String externalModelId, boolean isGloballyUnique, boolean belongsToCurrentModel, int mask) {
            // Bit 0x8 resets internalEntityId, 0x10 externalModelId, 0x20 the uniqueness flag and
            // 0x40 the ownership flag.
            if ((mask & 8) != 0) {
                internalEntityId = null;
            }
            if ((mask & 0x10) != 0) {
                externalModelId = null;
            }
            if ((mask & 0x20) != 0) {
                isGloballyUnique = false;
            }
            if ((mask & 0x40) != 0) {
                belongsToCurrentModel = false;
            }
            ArrayList<KnowledgeTriple> tripleList;
            // Bits 0x100, 0x200 and 0x400 are the only way the lists get created; without them the
            // null checks below throw.
            if ((mask & 0x100) != 0) {
                tripleList = new ArrayList<>();
            } else {
                tripleList = null;
            }
            ArrayList<Entity> referencedList;
            if ((mask & 0x200) != 0) {
                referencedList = new ArrayList<>();
            } else {
                referencedList = null;
            }
            ArrayList<Entity> referencedByList;
            if ((mask & 0x400) != 0) {
                referencedByList = new ArrayList<>();
            } else {
                referencedByList = null;
            }
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(tripleList, "triples");
            Intrinsics.checkNotNullParameter(referencedList, "referencedEntities");
            Intrinsics.checkNotNullParameter(referencedByList, "referencedByEntities");
            this.entityUri = entityUri;
            this.type = type;
            // ontologyType and entityInstance always start null and are filled later by
            // resolveEntities.
            this.ontologyType = null;
            this.internalEntityId = internalEntityId;
            this.externalModelId = externalModelId;
            this.isGloballyUnique = isGloballyUnique;
            this.belongsToCurrentModel = belongsToCurrentModel;
            this.entityInstance = null;
            this.triples = tripleList;
            this.referencedEntities = referencedList;
            this.referencedByEntities = referencedByList;
        }

        public Entity() {
            // Always throws a NullPointerException, so every Entity comes from the masked
            // constructor.
            throw null;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Entity)) {
                return false;
            }
            Entity other = (Entity) o;
            if (!Intrinsics.areEqual(entityUri, other.entityUri)) {
                return false;
            }
            if (type != other.type) {
                return false;
            }
            if (!Intrinsics.areEqual(ontologyType, other.ontologyType)) {
                return false;
            }
            if (!Intrinsics.areEqual(internalEntityId, other.internalEntityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(externalModelId, other.externalModelId)) {
                return false;
            }
            if (isGloballyUnique != other.isGloballyUnique) {
                return false;
            }
            if (belongsToCurrentModel != other.belongsToCurrentModel) {
                return false;
            }
            if (!Intrinsics.areEqual(entityInstance, other.entityInstance)) {
                return false;
            }
            if (!Intrinsics.areEqual(triples, other.triples)) {
                return false;
            }
            if (!Intrinsics.areEqual(referencedEntities, other.referencedEntities)) {
                return false;
            }
            if (!Intrinsics.areEqual(referencedByEntities, other.referencedByEntities)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals, combined with factor 31. Each null field adds 0 and
            // each boolean adds 1 or 0, so the value changes whenever a list or mutable field
            // changes.
            int result = entityUri.hashCode() * 31;
            result = (type.hashCode() + result) * 31;
            String ontology = ontologyType;
            result = (result + (ontology == null ? 0 : ontology.hashCode())) * 31;
            String internalId = internalEntityId;
            result = (result + (internalId == null ? 0 : internalId.hashCode())) * 31;
            String externalId = externalModelId;
            result = (result + (externalId == null ? 0 : externalId.hashCode())) * 31;
            int unique = isGloballyUnique ? 1 : 0;
            result = (result + (unique != 0 ? 1 : unique)) * 31;
            int belongs = belongsToCurrentModel ? 1 : 0;
            result = (result + (belongs == 0 ? belongs : 1)) * 31;
            Object instance = entityInstance;
            result = (result + (instance != null ? instance.hashCode() : 0)) * 31;
            result = (triples.hashCode() + result) * 31;
            result = (referencedEntities.hashCode() + result) * 31;
            return referencedByEntities.hashCode() + result;
        }

        @Override
        public final String toString() {
            // Prints all eleven fields in declaration order.
            return new StringBuilder("Entity(entityUri=").append(entityUri).append(", type=").append(type)
                    .append(", ontologyType=").append((Object) ontologyType).append(", internalEntityId=").append((Object) internalEntityId)
                    .append(", externalModelId=").append((Object) externalModelId).append(", isGloballyUnique=").append(isGloballyUnique)
                    .append(", belongsToCurrentModel=").append(belongsToCurrentModel).append(", entityInstance=").append(entityInstance)
                    .append(", triples=").append(triples).append(", referencedEntities=").append(referencedEntities)
                    .append(", referencedByEntities=").append(referencedByEntities).append(')').toString();
        }
    }

    /**
     * Keyed by subject URI, with the Entity for that subject as the value.
     */
    public static final class EntityMap {
        public final HashMap<String, Entity> entities = new HashMap<>();
    }
}
