/*
 * Builds one shared set of value converters and hands them both to a reusable decoder and to a new
 * encoder made for each encode call. The byte-array and path decode overloads open a stream, pass
 * it to decode(InputStream) and close it afterwards. The File overload takes a listener, passes it
 * to the decoder and returns nothing.
 */
package com.renreria.document;

import com.renreria.document.callbacks.DocumentDecoderListener;
import com.renreria.document.converters.CorePropertiesConverter;
import com.renreria.document.converters.DimConverter;
import com.renreria.document.converters.EmbedBlockConverter;
import com.renreria.document.converters.ExtendedPropertiesConverter;
import com.renreria.document.converters.FloatConverter;
import com.renreria.document.converters.GroupBlockConverter;
import com.renreria.document.converters.ImageBlockConverter;
import com.renreria.document.converters.InkBlockConverter;
import com.renreria.document.converters.IntConverter;
import com.renreria.document.converters.LengthConverter;
import com.renreria.document.converters.TextBlockConverter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class RenreriaDocumentCodec {
    private final CorePropertiesConverter corePropertiesConverter;
    private final ExtendedPropertiesConverter extendedPropertiesConverter;
    private final IntConverter intConverter;
    private final FloatConverter floatConverter;
    private final LengthConverter lengthConverter;
    private final DimConverter dimConverter;
    private final GroupBlockConverter groupBlockConverter;
    private final ImageBlockConverter imageBlockConverter;
    private final InkBlockConverter inkBlockConverter;
    private final EmbedBlockConverter embedBlockConverter;
    private final TextBlockConverter textBlockConverter;
    private final DocumentDecoder documentDecoder;

    /**
     * Converters are built bottom-up. Float feeds length, length feeds dim, and the four block
     * converters take all three. The group converter then takes the block converters and the
     * scalar ones, so the encoder and decoder share the same instances.
     */
    public RenreriaDocumentCodec() {
        this.corePropertiesConverter = new CorePropertiesConverter();
        this.extendedPropertiesConverter = new ExtendedPropertiesConverter();
        this.intConverter = new IntConverter();
        this.floatConverter = new FloatConverter();
        this.lengthConverter = new LengthConverter(this.floatConverter);
        this.dimConverter = new DimConverter(this.lengthConverter);
        this.textBlockConverter = new TextBlockConverter(this.floatConverter, this.lengthConverter, this.dimConverter);
        this.imageBlockConverter = new ImageBlockConverter(this.floatConverter, this.lengthConverter, this.dimConverter);
        this.inkBlockConverter = new InkBlockConverter(this.floatConverter, this.lengthConverter, this.dimConverter);
        this.embedBlockConverter = new EmbedBlockConverter(this.floatConverter, this.lengthConverter, this.dimConverter);
        this.groupBlockConverter = new GroupBlockConverter(
                this.inkBlockConverter,
                this.imageBlockConverter,
                this.embedBlockConverter,
                this.textBlockConverter,
                this.intConverter,
                this.floatConverter,
                this.lengthConverter,
                this.dimConverter
        );
        // One decoder instance is kept for the codec's lifetime and serves every decode call.
        this.documentDecoder = new DocumentDecoder(this.corePropertiesConverter, this.extendedPropertiesConverter, this.groupBlockConverter);
    }

    public RenreriaDocument decode(byte[] data) {
        RenreriaDocument doc;
        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        try {
            doc = decode(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // If decoding fails, the byte stream is still closed, and any close error is added
                // to the original as suppressed.
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
        return doc;
    }

    public RenreriaDocument decode(String filePath) throws FileNotFoundException {
        RenreriaDocument doc;
        // A missing file throws FileNotFoundException here, before the try, so there is no stream
        // yet to close.
        FileInputStream stream = new FileInputStream(filePath);
        try {
            doc = decode(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
        return doc;
    }

    public RenreriaDocument decode(InputStream stream) {
        // This overload leaves the stream open; only the byte and path overloads close theirs.
        return this.documentDecoder.decode(stream);
    }

    public void decode(File file, DocumentDecoderListener documentDecoderListener) {
        // Hands the file and listener straight to the decoder; no stream is opened here.
        this.documentDecoder.decode(file, documentDecoderListener);
    }

    public void encode(RenreriaDocument renreriaDocument, OutputStream outputStream) {
        // A new encoder is built on each call, so its accumulated relations and content types
        // start empty; only the converters are reused.
        new DocumentEncoder(
                this.corePropertiesConverter,
                this.extendedPropertiesConverter,
                this.groupBlockConverter
        ).encode(renreriaDocument, outputStream);
    }
}
