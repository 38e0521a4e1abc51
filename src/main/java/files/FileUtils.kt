package files

import java.io.File

object FileUtils {
    /**
     * Copies the file's bytes to target, replacing a file already there.
     */
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}
