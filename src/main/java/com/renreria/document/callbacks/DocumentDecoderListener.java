package com.renreria.document.callbacks;

import com.renreria.document.RenreriaDocument;

/**
 * Callback which will be invoked once after the decoding of the document has finished.
 */
public interface DocumentDecoderListener {

    /**
     * On decode success callback.
     *
     * @param document to be obtained.
     */
    void onDecodeSuccess(RenreriaDocument document);

    /**
     * On decode failure callback.
     *
     * @param ex of the exception.
     */
    void onDecodeFailure(Exception ex);
}
