/*
 * Reads a menu of image items from an XML resource. loadMenu scans for the first BrowsePageMenu
 * start tag and hands the parser to parseMenu, which collects a MenuItem for each imageview
 * element until the matching end tag. Parse and I/O errors are sent to Crashes and logged, and the
 * caller then gets an empty list. The parser is closed in every case.
 */
package app.browse.view;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;

import kotlin.collections.EmptyList;
import menu.MenuItem;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseMenuParser {

    public static List loadMenu(Context context, int i) {
        XmlResourceParser r0 = context.getResources().getXml(i);
        Intrinsics.checkNotNullExpressionValue(r0, "context.resources.getXml(xmlResId)");
        try {
            // Type 1 is END_DOCUMENT and 2 is START_TAG, so a resource with no BrowsePageMenu
            // element ends up returning the empty list.
            for (int type = r0.next(); type != 1; type = r0.next()) {
                if (type == 2 && Intrinsics.areEqual(r0.getName(), "BrowsePageMenu")) {
                    return parseMenu(r0);
                }
            }
        } catch (XmlPullParserException parseException) {
            Crashes.trackError(parseException);
            Log.e("SettingsXmlParser", "Failed to parse settings file " + i, parseException);
        } catch (IOException ioException) {
            Crashes.trackError(ioException);
            Log.e("SettingsXmlParser", "Failed to parse settings file " + i, ioException);
        } finally {
            r0.close();
        }
        return EmptyList.INSTANCE;
    }

    public static ArrayList parseMenu(XmlResourceParser xmlPullParser) throws XmlPullParserException, IOException {
        // The parser must already sit on the BrowsePageMenu start tag; otherwise require throws
        // XmlPullParserException.
        xmlPullParser.require(2, null, "BrowsePageMenu");
        ArrayList list = new ArrayList();
        int type = xmlPullParser.next();
        while (true) {
            // Type 3 is END_TAG. Tags with other names are passed over, so imageview start tags at
            // any depth inside the menu become items.
            if (type == 3 && Intrinsics.areEqual(xmlPullParser.getName(), "BrowsePageMenu")) {
                break;
            }
            if (type == 2) {
                MenuItem item;
                if (Intrinsics.areEqual(xmlPullParser.getName(), "imageview")) {
                    // The item gets the element's id attribute resource, and its drawable
                    // attribute resource, or 0 when that attribute is absent.
                    item = new MenuItem(xmlPullParser.getIdAttributeResourceValue(0),
                            xmlPullParser.getAttributeResourceValue(null, "drawable", 0));
                } else {
                    item = null;
                }
                if (item != null) {
                    list.add(item);
                }
            }
            type = xmlPullParser.next();
        }
        return list;
    }
}
