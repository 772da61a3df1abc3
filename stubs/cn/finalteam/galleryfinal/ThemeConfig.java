// Stand-in for GalleryFinal's picker theme (library not served); the stand-in picker is the system one, so the theme only names a choice.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig();

    private ThemeConfig() {
    }
}
