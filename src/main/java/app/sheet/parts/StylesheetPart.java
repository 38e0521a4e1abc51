/*
 * Builds a new stylesheet document and fills the lists with defaults: one font, two fills, one
 * border, one cell style format and one cell format. Every default sits at index 0 of its list,
 * which is what the zero IDs set by newDefaultXf point to, so the default cell format resolves to
 * the first font, fill and border. Further entries are expected to be appended after these.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.StyleSheetDocument;

import style.StyleLookup;
import style.font.FontWrapper;
import style.types.FamilyType;
import style.types.PaletteColor;
import style.types.SchemeType;
import style.wrappers.BorderWrapper;
import style.wrappers.FillWrapper;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class StylesheetPart extends DocumentPart {
    public final TreeMap sortedFormats = new TreeMap();
    public final ArrayList fonts = new ArrayList();
    public final ArrayList fills = new ArrayList();
    public final ArrayList borders = new ArrayList();
    public final ArrayList cellStyleXfs = new ArrayList();
    public final ArrayList cellXfs = new ArrayList();
    public StyleSheetDocument stylesheet;

    public StylesheetPart() {
        super();
        new ArrayList<>();
        new HashMap<>();
        new StyleLookup();
        TypeLoader loader;
        // reuse the softly cached type loader for this document class
        synchronized (StyleSheetDocument.a_2.class) {
            SoftReference<TypeLoader> cached = StyleSheetDocument.a_2.a;
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(StyleSheetDocument.class.getClassLoader());
                StyleSheetDocument.a_2.a = new SoftReference<>(loader);
            }
        }
        stylesheet = (StyleSheetDocument) loader.newInstance(StyleSheetDocument.type, null);
        // The root element is added before any defaults so the document is never empty.
        stylesheet.addNewStyleSheet();

        // default font
        CTFont defaultFont = CTFont.a_2.a();
        // Each get-or-add step below reuses the first element if one exists, otherwise adds it; on
        // a new font each adds exactly one size, color, family and scheme entry.
        FontWrapper wrapperFont = new FontWrapper(defaultFont);
        (wrapperFont.ctFont.sizeOfSzArray() == 0 ? wrapperFont.ctFont.addNewSz() : wrapperFont.ctFont.getSzArray(0)).setVal(11);

        short colorIndex = FontWrapper.DEFAULT_COLOR;
        CTColor color = wrapperFont.ctFont.sizeOfColorArray() == 0 ? wrapperFont.ctFont.addNewColor() : wrapperFont.ctFont.getColorArray(0);
        // index 10 maps to the red palette entry, any other index is used as it is
        switch (colorIndex) {
            case 10:
                color.setIndexed(PaletteColor.RED.index);
                break;
            // This value is stored unchanged, just as in the default branch.
            case 32767:
                color.setIndexed(colorIndex);
                break;
            default:
                color.setIndexed(colorIndex);
                break;
        }
        // Family and scheme are written after this call, so if it sets them these later writes
        // win.
        wrapperFont.applyDefaults();

        FamilyType[] families = FamilyType.ALL;
        (wrapperFont.ctFont.sizeOfFamilyArray() == 0 ? wrapperFont.ctFont.addNewFamily() : wrapperFont.ctFont.getFamilyArray(0)).setVal(2);
        SchemeType[] schemes = SchemeType.ALL;
        (wrapperFont.ctFont.sizeOfSchemeArray() == 0 ? wrapperFont.ctFont.addNewScheme() : wrapperFont.ctFont.getSchemeArray(0))
                .setVal((org.openxmlformats.schemas.spreadsheetml.x2006.main.a_2.a_3) org.openxmlformats.schemas.spreadsheetml.x2006.main.a_2.a_3.a.a(3));
        // Index 0, matching the font ID 0 in newDefaultXf.
        fonts.add(wrapperFont);

        //default fill
        CTFill noneFill = CTFill.a_2.a();
        noneFill.addNewPatternFill().setPatternType(org.openxmlformats.schemas.spreadsheetml.x2006.main.e_2.f1);
        CTFill grey125Fill = CTFill.a_2.a();
        grey125Fill.addNewPatternFill().setPatternType(org.openxmlformats.schemas.spreadsheetml.x2006.main.e_2.h1);
        // Added in order so the first fill is index 0, which the default format's fill ID refers
        // to, and the second is index 1.
        fills.add(new FillWrapper(noneFill));
        fills.add(new FillWrapper(grey125Fill));

        //default border
        CTBorder defaultBorder = CTBorder.a_2.a();
        defaultBorder.addNewBottom();
        defaultBorder.addNewTop();
        defaultBorder.addNewLeft();
        defaultBorder.addNewRight();
        defaultBorder.addNewDiagonal();
        borders.add(new BorderWrapper(defaultBorder));

        //default cell formats
        CTXf defaultXf = newDefaultXf();
        cellStyleXfs.add(defaultXf);
        defaultXf = newDefaultXf();
        defaultXf.setXfId(0L);
        cellXfs.add(defaultXf);
    }

    /**
     * Returns a new unattached format with number format, font, fill and border IDs all 0; the
     * caller decides which list gets it.
     */
    public static CTXf newDefaultXf() {
        TypeLoader loader;
        // reuse the softly cached type loader for this bean class
        synchronized (CTXf.a_2.class) {
            SoftReference<TypeLoader> cached = CTXf.a_2.a;
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(CTXf.class.getClassLoader());
                CTXf.a_2.a = new SoftReference<>(loader);
            }
        }
        CTXf defaultXf = (CTXf) loader.newInstance(CTXf.type, null);
        defaultXf.setNumFmtId(0L);
        defaultXf.setFontId(0L);
        defaultXf.setFillId(0L);
        defaultXf.setBorderId(0L);
        return defaultXf;
    }
}
