/*
 * Plain data holder for one cheat row. Each field is written and read through its own accessor
 * with no checks or conversion, so whatever value was set, null included, is handed back as is.
 * The button fields hold codes such as image08; the tests turn a code into a platform-specific
 * picture through Cheat_Entry.getIdtoImageByString, using the platform string held here.
 */
package com.jalrelix.gta_database.utils;

/**
 * One cheat row as the cheat list shows it: the phone and keyboard codes, and the names of the
 * controller buttons image00..image15 ("-1" where a button is not used).
 */
public class Cheat
{
    /**
     * Row id in the CHEATS table; the favourite flag is written back to the database by this id.
     */
    private int id;
    /**
     * Mirrors the favorite column; rows read back with favorite 1 come out with this set to true,
     * as the query test checks.
     */
    private boolean is_favourite;
    /**
     * Platform string such as "PS" or "XBOX"; it decides which set of button pictures the codes
     * map to.
     */
    private String platform;
    /**
     * Has a setter but no getter in this class.
     */
    private String genre;
    private String name;
    /**
     * Stored as plain digits; the list adapter adds hyphens in threes from the end when it shows
     * it, so 15550147721 becomes 15-550-147-721.
     */
    private String cellphoneCheat;
    private String description;
    /**
     * Text shown on PC rows, for example DEEPBREATH; the tests show this view hidden on console
     * rows.
     */
    private String keyboardCheat;
    /**
     * Sixteen button slots in order; in the tests image08 to image11 are the four face buttons,
     * and the same code picks the matching button of each platform, e.g. image09 gives
     * ps_button_kreis on PS and xbox_button_b on XBOX.
     */
    private String image00, image01, image02, image03, image04, image05, image06, image07, image08, image09, image10, image11, image12, image13, image14, image15;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named after the field; the class has no getIs_favourite.
     */
    public boolean is_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphoneCheat() {
        return cellphoneCheat;
    }

    public void setCellphoneCheat(String cellphoneCheat) {
        this.cellphoneCheat = cellphoneCheat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeyboardCheat() {
        return keyboardCheat;
    }

    public void setKeyboardCheat(String keyboardCheat) {
        this.keyboardCheat = keyboardCheat;
    }

    public String getImage00() {
        return image00;
    }

    public void setImage00(String image00) {
        this.image00 = image00;
    }

    public String getImage01() {
        return image01;
    }

    public void setImage01(String image01) {
        this.image01 = image01;
    }

    public String getImage02() {
        return image02;
    }

    public void setImage02(String image02) {
        this.image02 = image02;
    }

    public String getImage03() {
        return image03;
    }

    public void setImage03(String image03) {
        this.image03 = image03;
    }

    public String getImage04() {
        return image04;
    }

    public void setImage04(String image04) {
        this.image04 = image04;
    }

    public String getImage05() {
        return image05;
    }

    public void setImage05(String image05) {
        this.image05 = image05;
    }

    public String getImage06() {
        return image06;
    }

    public void setImage06(String image06) {
        this.image06 = image06;
    }

    public String getImage07() {
        return image07;
    }

    public void setImage07(String image07) {
        this.image07 = image07;
    }

    public String getImage08() {
        return image08;
    }

    public void setImage08(String image08) {
        this.image08 = image08;
    }

    public String getImage09() {
        return image09;
    }

    public void setImage09(String image09) {
        this.image09 = image09;
    }

    public String getImage10() {
        return image10;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }

    public String getImage11() {
        return image11;
    }

    public void setImage11(String image11) {
        this.image11 = image11;
    }

    public String getImage12() {
        return image12;
    }

    public void setImage12(String image12) {
        this.image12 = image12;
    }

    public String getImage13() {
        return image13;
    }

    public void setImage13(String image13) {
        this.image13 = image13;
    }

    public String getImage14() {
        return image14;
    }

    public void setImage14(String image14) {
        this.image14 = image14;
    }

    public String getImage15() {
        return image15;
    }

    public void setImage15(String image15) {
        this.image15 = image15;
    }
}
