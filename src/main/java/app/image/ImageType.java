package app.image;

/**
 * Values for the com.renreria.note.imageType option; each subclass has one shared instance.
 */
public abstract class ImageType {
   public static final class FullImageType extends ImageType {
      public static final ImageType.FullImageType INSTANCE = new ImageType.FullImageType();
   }

   public static final class ThumbnailType extends ImageType {
      public static final ImageType.ThumbnailType INSTANCE = new ImageType.ThumbnailType();
   }
}
