/*
 * Web addresses that BrowserActivity loads: START_URL by default and from menu item one, the other
 * two from items three and four.
 */
package de.lanvaro.modelcarworldapp.constants;

public class Constants {

    public static final String START_URL = "https://www.shop.example/de/";
    public static final String IMPRESSUM_URL = "https://www.shop.example/de/page.php?page=7";
    public static final String DATEN_URL = "https://www.shop.example/de/datenschutz.php?page=1";
}
