/*
 * Moves document core metadata between an Apache POI OPC package, the CoreProperties model and a
 * new CorePropertiesXml object. decode turns each absent package property into null and formats
 * the creation and modification dates as text with convertDateToString. encode copies the same
 * strings across and fills in the two date elements. The methods share no state.
 */
package com.renreria.document.converters;

import com.renreria.document.models.CoreProperties;
import com.renreria.document.modelsxml.CorePropertiesXml;
import com.renreria.document.modelsxml.DateTimeElement;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageProperties;

/**
 * Core Properties Converter.
 */
public final class CorePropertiesConverter {

    /**
     * Decode the core properties of the package to core properties.
     * @param opcPackage the package to read from.
     * @return core properties object.
     */
    public final CoreProperties decode(OPCPackage opcPackage) {
        // Any throwable, including the checked exception getPackageProperties can declare, is
        // rethrown unchanged through rethrowUnchecked, so decode needs no throws clause and
        // callers see the original type.
        try {
            Intrinsics.checkNotNullParameter(opcPackage, "opcPackage");
            CoreProperties coreProperties = new CoreProperties();
            PackageProperties coreProperties1 = opcPackage.getPackageProperties();
            // Each PackageProperties getter returns an Optional, and orElse(null) turns an absent
            // property into a null field rather than an empty string.
            coreProperties.setCategory(coreProperties1.getCategoryProperty().orElse(null));
            coreProperties.setContentStatus(coreProperties1.getContentStatusProperty().orElse(null));
            coreProperties.setCreator(coreProperties1.getCreatorProperty().orElse(null));
            coreProperties.setDescription(coreProperties1.getDescriptionProperty().orElse(null));
            coreProperties.setKeywords(coreProperties1.getKeywordsProperty().orElse(null));
            coreProperties.setLastModifiedBy(coreProperties1.getLastModifiedByProperty().orElse(null));
            coreProperties.setRevision(coreProperties1.getRevisionProperty().orElse(null));
            coreProperties.setSubject(coreProperties1.getSubjectProperty().orElse(null));
            coreProperties.setTitle(coreProperties1.getTitleProperty().orElse(null));
            coreProperties.setCreated(convertDateToString(coreProperties1.getCreatedProperty().orElse(null)));
            coreProperties.setModified(convertDateToString(coreProperties1.getModifiedProperty().orElse(null)));
            return coreProperties;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Encode the data to core properties object to core properties xml object.
     * @param coreProperties to be encoded.
     * @return core properties xml object.
     */
    public final CorePropertiesXml encode(CoreProperties coreProperties) {
        Intrinsics.checkNotNullParameter(coreProperties, "coreProperties");
        CorePropertiesXml corePropertiesXml = new CorePropertiesXml();
        corePropertiesXml.setCategory(coreProperties.getCategory());
        corePropertiesXml.setContentStatus(coreProperties.getContentStatus());
        corePropertiesXml.setCreator(coreProperties.getCreator());
        corePropertiesXml.setDescription(coreProperties.getDescription());
        corePropertiesXml.setKeywords(coreProperties.getKeywords());
        corePropertiesXml.setLastModifiedBy(coreProperties.getLastModifiedBy());
        corePropertiesXml.setRevision(coreProperties.getRevision());
        corePropertiesXml.setSubject(coreProperties.getSubject());
        corePropertiesXml.setTitle(coreProperties.getTitle());
        // The value and the dcterms:W3CDTF type are written only into a DateTimeElement the fresh
        // CorePropertiesXml already holds; if getCreated or getModified returns null, that date is
        // left out without error.
        DateTimeElement created = corePropertiesXml.getCreated();
        if (created != null) {
            created.setValue(coreProperties.getCreated());
        }
        DateTimeElement created1 = corePropertiesXml.getCreated();
        if (created1 != null) {
            created1.setType("dcterms:W3CDTF");
        }
        DateTimeElement modified = corePropertiesXml.getModified();
        if (modified != null) {
            modified.setValue(coreProperties.getModified());
        }
        DateTimeElement modified1 = corePropertiesXml.getModified();
        if (modified1 != null) {
            modified1.setType("dcterms:W3CDTF");
        }
        return corePropertiesXml;
    }

    /**
     * Each call builds its own SimpleDateFormat in the JVM default time zone. The seven S letters
     * zero-pad the millisecond count, so 45 ms prints as 0000045, and Z appends an offset such as
     * +0000. A null date gives null.
     */
    private String convertDateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
        return date != null ? sdf.format(date) : null;
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is; the method never returns.
        throw (T) thrown;
    }
}
