/*
 * Splits a multipart body at the boundary named in the content type into parts with a name, a file
 * name and bytes; a content type with no boundary gives an empty list.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Part of the stand-in servers: splits a multipart request body into its parts. */
final class Multipart {
    static final class Part {
        String name;
        String fileName;
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!boundary.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            String section = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int headersEnd = section.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                Part part = new Part();
                String headers = section.substring(0, headersEnd);
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
                part.name = name.find() ? name.group(1) : null;
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                // A part with no filename gets its field name as file name here, while multipart
                // parsers in general leave the file name absent.
                part.fileName = fileName.find() ? fileName.group(1) : part.name;
                // The part's bytes end before the CRLF that precedes the next delimiter.
                part.body = Arrays.copyOfRange(body, start + headersEnd + 4, next - 2);
                parts.add(part);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
