/*
 * Models export formats as subclasses that each carry a display label, with every concrete one
 * exposed through a shared INSTANCE. The PDF branch adds a variant string.
 */
package export2;

public abstract class ExportFormat {
    public final String label;

    public ExportFormat(String label) {
        this.label = label;
    }

    public static final class SvgFormat extends ExportFormat {
        public static final SvgFormat INSTANCE = new SvgFormat();

        public SvgFormat() {
            super("SVG");
        }
    }

    public static final class PptxFormat extends ExportFormat {
        public static final PptxFormat INSTANCE = new PptxFormat();

        public PptxFormat() {
            super("PPTX");
        }
    }

    /**
     * Every PDF subclass reports the label PDF, so telling vector from raster needs the variant
     * field, which is vector or raster.
     */
    public static abstract class PdfFormat extends ExportFormat {
        public final String variant;

        /**
         * The label is fixed here, so subclasses choose only the variant.
         */
        public PdfFormat(String variant) {
            super("PDF");
            this.variant = variant;
        }

        public static final class PdfVectorFormat extends PdfFormat {
            public static final PdfVectorFormat INSTANCE = new PdfVectorFormat();

            public PdfVectorFormat() {
                super("vector");
            }
        }

        public static final class PdfRasterFormat extends PdfFormat {
            public static final PdfRasterFormat INSTANCE = new PdfRasterFormat();

            public PdfRasterFormat() {
                super("raster");
            }
        }
    }
}
