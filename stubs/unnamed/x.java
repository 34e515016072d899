/* Stand-in for the bundled, obfuscated phone UI toolkit: the XML pull parser, handed on to kXML2. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

public class x {

    private final KXmlParser parser = new KXmlParser();

    /**
     * kXML2 errors are rethrown as cl with only their message, which drops the line, column and
     * cause.
     */
    public void a(InputStream is, String encoding) throws cl {
        try {
            parser.setInput(is, encoding);
        } catch (XmlPullParserException e) {
            throw new cl(e.getMessage());
        }
    }

    public int b_3() throws IOException, cl {
        try {
            return parser.nextTag();
        } catch (XmlPullParserException e) {
            throw new cl(e.getMessage());
        }
    }

    public void a(int type, String namespace, String name) throws IOException, cl {
        try {
            parser.require(type, namespace, name);
        } catch (XmlPullParserException e) {
            throw new cl(e.getMessage());
        }
    }

    public String b_2() {
        return parser.getName();
    }

    public String c_2() throws IOException, cl {
        try {
            return parser.nextText();
        } catch (XmlPullParserException e) {
            throw new cl(e.getMessage());
        }
    }

    public int a_6() throws IOException, cl {
        try {
            return parser.next();
        } catch (XmlPullParserException e) {
            throw new cl(e.getMessage());
        }
    }
}
