/*
 * Reads extended application properties from an OPC package's /props/app.xml part into an
 * ExtendedProperties model using the Simple XML Persister. It also copies four of that model's
 * fields into a new ExtendedPropertiesXml. The two methods are independent and keep no state.
 */
package com.renreria.document.converters;

import com.renreria.document.models.ExtendedProperties;
import com.renreria.document.modelsxml.ExtendedPropertiesXml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.simpleframework.xml.core.Persister;

/**
 * Extended Properties converter for converting of the properties.
 */
public final class ExtendedPropertiesConverter {

    /**
     * Decode the part for properties.xml files.
     *
     * @param opcPackage of packaging file.
     * @return returns extended properties.
     */
    public final ExtendedProperties decode(OPCPackage opcPackage) throws InvalidFormatException, IOException, URISyntaxException {
        // Every throwable is rethrown unchanged by rethrowUnchecked instead of being wrapped. This
        // includes URISyntaxException from the URI constructor and InvalidFormatException from
        // createPartName.
        try {
            Intrinsics.checkNotNullParameter(opcPackage, "opcPackage");
            PackagePartName partName = PackagingURIHelper.createPartName(new URI("/props/app.xml"));
            ExtendedProperties result = new ExtendedProperties();
            // A package without this part still yields an empty ExtendedProperties rather than
            // null or an error.
            if (opcPackage.containPart(partName)) {
                // try-with-resources closes the part stream even when parsing fails.
                // Persister.read with an object argument fills that existing instance, so result
                // is the object returned.
                try (InputStream inputStream = opcPackage.getPart(partName).getInputStream()) {
                    new Persister().read(result, inputStream);
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Encode the values for extended properties.
     *
     * @param extendedProperties to be set.
     * @return extended properties xml object.
     */
    public final ExtendedPropertiesXml encode(ExtendedProperties extendedProperties) {
        Intrinsics.checkNotNullParameter(extendedProperties, "extendedProperties");
        ExtendedPropertiesXml extendedPropertiesXml = new ExtendedPropertiesXml();
        extendedPropertiesXml.setAppId(extendedProperties.getAppId());
        extendedPropertiesXml.setAppVersion(extendedProperties.getAppVersion());
        extendedPropertiesXml.setDocumentLocale(extendedProperties.getDocumentLocale());
        extendedPropertiesXml.setDocumentFormatSpecificationVersion(extendedProperties.getDocumentFormatSpecificationVersion());
        return extendedPropertiesXml;
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T becomes RuntimeException at the call site and the cast is erased, so the original
        // throwable passes through as is.
        throw (T) thrown;
    }
}
