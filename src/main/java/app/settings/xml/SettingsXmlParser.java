/*
 * Turns a settings XML resource into the list of ListItem rows for a settings screen.
 * parseSettingItems walks the pull parser from the settings start tag to its end tag and builds
 * one item for each recognized element. The two attribute helpers resolve each attribute either as
 * a resource reference through the Context or as a literal value. Unrecognized elements add
 * nothing, so the list follows document order of the recognized tags.
 */
package app.settings.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;

import com.microsoft.appcenter.crashes.Crashes;

import listitem.Blank;
import listitem.ListItem;
import listitem.SpinnerButton;
import listitem.TextButton;
import listitem.TextItem;
import listitem.TextWithValue;
import listitem.ToggleButton;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parser for settings defined in XML file
 */
public final class SettingsXmlParser {

    /**
     * Returns the color for attrName, or null when the attribute is absent or its literal value
     * cannot be parsed. A malformed color is reported to Crashes rather than thrown.
     */
    public static Integer parseColorAttribute(Context context, XmlResourceParser xml, String attrName) {
        // A reference such as @color/x gives a nonzero id; 0 means the attribute is a literal or
        // missing.
        int resId = xml.getAttributeResourceValue(null, attrName, 0);
        Integer color = null;
        if (resId != 0) {
            color = context.getColor(resId);
        } else {
            try {
                String attr = xml.getAttributeValue(null, attrName);
                if (attr != null) {
                    color = Color.parseColor(attr);
                }
            } catch (IllegalArgumentException e)  {
                // Color.parseColor rejects unknown names and bad hex lengths, for example "#12".
                // The row then gets a null color instead of stopping the parse.
                Crashes.trackError(e);
            }
        }

        return color;
    }

    /**
     * A resource reference is resolved through context.getString; otherwise the raw attribute text
     * is returned, which is null when the attribute is missing.
     */
    public static String parseStringAttribute(Context context, XmlResourceParser xml, String attrName) {
        String str;
        int id = xml.getAttributeResourceValue(null, attrName, 0);
        if (id != 0) {
            str = context.getString(id);
        } else {
            str = xml.getAttributeValue(null, attrName);
        }

        return str;
    }

    /**
     * The parser must sit on the settings start tag, or require throws XmlPullParserException. The
     * method returns once the matching end tag has been consumed.
     */
    public static ArrayList<ListItem> parseSettingItems(Context context, XmlResourceParser xml)
    throws XmlPullParserException, IOException {
        xml.require(XmlPullParser.START_TAG, null, "settings");
        ArrayList<ListItem> listItems = new ArrayList<ListItem>();
        // The loop stops at the first end tag named settings. All other events, such as child end
        // tags and text, pass through to the start-tag check below.
        while (xml.next() != XmlPullParser.END_TAG || !Intrinsics.areEqual(xml.getName(), "settings")) {
            // Items are built only on start tags, because their attributes can be read only while
            // the parser is positioned there.
            if(xml.getEventType() != XmlPullParser.START_TAG){
                continue;
            }

            final ListItem listItem;
            final String name = xml.getName();

            // A null tag name becomes the empty string and falls to the default branch.
            switch (name != null ? name : "") {
                case "text":
                    TextItem.TextStyle color;

                    // A missing style falls back to the plain text style
                    String style = parseStringAttribute(context, xml, "style");
                    // Style names are matched exactly; a missing or unknown style, for example
                    // "header", gets TEXT.
                    switch (style != null ? style : "") {
                        case "title":
                            color = TextItem.TextStyle.TITLE;
                            break;
                        case "subtitle":
                            color = TextItem.TextStyle.SUBTITLE;
                            break;
                        case "text":
                        default:
                            color = TextItem.TextStyle.TEXT;
                            break;
                    }

                    // Uses the android:id resource when present, else 0.
                    int id = xml.getIdAttributeResourceValue(0);
                    String text = SettingsXmlParser.parseStringAttribute(context, xml, "text");
                    // Text is the only attribute checked here: a text element without it stops the
                    // whole parse with IllegalArgumentException. Other item types pass a null text
                    // on.
                    if (text == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalArgumentException(message);
                    }

                    listItem = new TextItem(id, text, color);
                    break;
                case "textbutton":
                    int id_1 = xml.getIdAttributeResourceValue(0);
                    String text_1 = SettingsXmlParser.parseStringAttribute(context, xml, "text");
                    String description = SettingsXmlParser.parseStringAttribute(context, xml, "description");
                    Integer textColor = SettingsXmlParser.parseColorAttribute(context, xml, "textColor");
                    listItem = new TextButton(id_1, text_1, description, textColor);
                    break;
                case "textwithvalue":
                    int id_2 = xml.getIdAttributeResourceValue(0);
                    String text_2 = SettingsXmlParser.parseStringAttribute(context, xml, "text");
                    String value = SettingsXmlParser.parseStringAttribute(context, xml, "value");
                    Integer valueTextColor = SettingsXmlParser.parseColorAttribute(context, xml, "valueTextColor");
                    listItem = new TextWithValue(id_2, text_2, value, valueTextColor);
                    break;
                case "toggle":
                    int id_3 = xml.getIdAttributeResourceValue(0);
                    String text_3 = SettingsXmlParser.parseStringAttribute(context, xml, "text");
                    listItem = new ToggleButton(id_3, text_3);
                    break;
                case "linebreak":
                    // Every line break adds the same Blank.EMPTY instance, so it can appear in the
                    // list several times.
                    listItem = Blank.EMPTY;
                    break;
                case "spinner":
                    int id_4 = xml.getIdAttributeResourceValue(0);
                    String label = SettingsXmlParser.parseStringAttribute(context, xml, "label");
                    String emptyText = SettingsXmlParser.parseStringAttribute(context, xml, "emptyText");
                    String hint = SettingsXmlParser.parseStringAttribute(context, xml, "hint");
                    // A missing confirm attribute defaults to false.
                    boolean confirm = xml.getAttributeBooleanValue(null, "confirm", false);
                    listItem = new SpinnerButton(id_4, label, emptyText, hint, confirm);
                    break;
                default:
                    // Unrecognized tags add nothing, but the loop still visits their children, so
                    // a recognized element nested inside one is still added.
                    listItem = null;
            }

            if (listItem != null) {
                listItems.add(listItem);
            }
        }

        return listItems;
    }
}
