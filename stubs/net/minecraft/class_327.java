// Stand-in for Minecraft's TextRenderer: measures text in the font that the stand-in DrawContext draws.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

    public int method_27525(class_2561 text) {
        // Widths come from an AWT font, so they differ from Minecraft's own glyphs.
        return (int) Math.ceil(FONT.getStringBounds(text.string(), new FontRenderContext(null, false, false)).getWidth());
    }
}
