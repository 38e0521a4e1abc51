/*
 * Describes an export format by file extension and MIME type. Each concrete format has a singleton
 * INSTANCE. ImageType groups jpeg, png and svg, so one instanceof test covers all three image
 * formats.
 */
package app.export;

public abstract class ExportType {
    public final String extension;
    public final String mimeType;

    /**
     * ExportType does not override equals, so ExportData and ExportItem compare types by identity.
     * Use the INSTANCE singletons: a newly constructed object would not equal them.
     */
    public ExportType(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    /**
     * Abstract, so only its three nested formats can be created.
     */
    public abstract static class ImageType extends ExportType {
        public ImageType(String extension, String mimeType) {
            super(extension, mimeType);
        }

        public static final class JpegType extends ExportType.ImageType {
            public static final ExportType.ImageType.JpegType INSTANCE = new ExportType.ImageType.JpegType();

            public JpegType() {
                super("jpeg", "image/jpeg");
            }
        }

        public static final class PngType extends ExportType.ImageType {
            public static final ExportType.ImageType.PngType INSTANCE = new ExportType.ImageType.PngType();

            public PngType() {
                super("png", "image/png");
            }
        }

        public static final class SvgType extends ExportType.ImageType {
            public static final ExportType.ImageType.SvgType INSTANCE = new ExportType.ImageType.SvgType();

            public SvgType() {
                super("svg", "image/svg+xml");
            }
        }
    }
}
