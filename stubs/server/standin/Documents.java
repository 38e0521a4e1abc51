package standin;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in servers: reads what a document package sent by the app holds (its title and
 * pages) and writes the small files the conversion and ink-to-text stand-ins answer with, each
 * naming the documents it was made from.
 */
final class Documents {
    private Documents() {
    }

    /** What the stand-ins tell of a sent document: its title (or its size) and its page count. */
    static String describe(byte[] document) {
        String title = StorageStandIn.titleOf(document);
        int pages = pageCount(document);
        return (title == null || title.isEmpty() ? "Untitled document of " + document.length + " bytes" : title)
                + " (" + pages + (pages == 1 ? " page)" : " pages)");
    }

    static int pageCount(byte[] document) {
        int pages = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(document))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().matches("/?pages/[^/]+\\.xml")) {
                    pages++;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            pages = 0;
        }
        return pages;
    }

    static StandInServer.Reply pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") Tj 0 -20 Td");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new StandInServer.Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    static byte[] svg(String line) {
        String escaped = line.replace("&", "&amp;").replace("<", "&lt;");
        return ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"595\" height=\"842\"><text x=\"40\" y=\"40\">"
                + escaped + "</text></svg>").getBytes(StandardCharsets.UTF_8);
    }

    /** One SVG for one line; a zip of SVGs, each named by its line (document and page), for several. */
    static StandInServer.Reply svgs(List<String> lines) throws IOException {
        if (lines.size() == 1) {
            return new StandInServer.Reply(200, "image/svg+xml", svg(lines.get(0)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < lines.size(); i++) {
                zip.putNextEntry(new ZipEntry(lines.get(i).replaceAll("\\W+", "-") + ".svg"));
                zip.write(svg(lines.get(i)));
            }
        }
        return new StandInServer.Reply(200, "application/zip", out.toByteArray());
    }

    static StandInServer.Reply pptx(List<String> lines) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String line : lines) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new java.awt.Rectangle(40, 40, 600, 60));
                box.setText(line);
            }
            show.write(out);
            return new StandInServer.Reply(200, "application/vnd.openxmlformats-officedocument.presentationml.presentation", out.toByteArray());
        }
    }

    /** A Word-readable (RTF) document with one paragraph a line. */
    static StandInServer.Reply doc(List<String> lines) {
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi ");
        for (String line : lines) {
            rtf.append(line.replaceAll("[{}\\\\]", "")).append("\\par ");
        }
        rtf.append("}");
        return new StandInServer.Reply(200, "application/msword", rtf.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A picture of the sent bytes: its size and colour follow them. */
    static StandInServer.Reply image(byte[] sent, String format) throws IOException {
        String kind = format == null ? "png" : format.toLowerCase().replace("jpg", "jpeg");
        BufferedImage image = new BufferedImage(64 + sent.length % 64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(java.util.Arrays.hashCode(sent) & 0xffffff));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(image, kind, out)) {
            return StandInServer.Reply.error(400, "Unknown image format " + format + ".");
        }
        return new StandInServer.Reply(200, "image/" + kind, out.toByteArray());
    }
}
