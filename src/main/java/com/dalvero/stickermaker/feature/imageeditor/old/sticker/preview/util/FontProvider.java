/*
 * Maps display font names to TTF files under the assets fonts folder and hands out Typeface
 * objects for them, loading each file only the first time its name is requested. The constructor
 * fills an insertion-ordered table and then copies its keys into the list returned by
 * getFontNames, so the order of the put calls is the order of that list. getTypeface turns an
 * empty name into the platform default and caches every other lookup by name. getDefaultFontName
 * returns a fixed name that is also a key in the table.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FontProvider {

  private final Resources resources;
  /**
   * Cache of loaded typefaces keyed by display name; getTypeface fills it lazily and nothing
   * clears it, so each font file is read at most once per provider.
   */
  private final Map<String, Typeface> typefaces;
  /**
   * A LinkedHashMap keeps its keys in put order, which fontNames copies; each value is an asset
   * file name relative to the fonts folder, and some of these names contain spaces.
   */
  private final Map<String, String> fontNameToTypefaceFile;
  private final List<String> fontNames;
  /**
   * Also a key in the file table, so getTypeface can load it.
   */
  private static final String DEFAULT_FONT_NAME = "Helvetica";

  public FontProvider(Resources resources) {
    this.resources = resources;
    typefaces = new HashMap<>();

    // To add a font, put its display name and file here; putting a name that is already present
    // replaces its file but keeps the name's original position.
    fontNameToTypefaceFile = new LinkedHashMap<>();
    fontNameToTypefaceFile.put("Montserrat", "Montserrat-Bold.ttf");
    fontNameToTypefaceFile.put("Roboto", "Roboto-Bold.ttf");
    fontNameToTypefaceFile.put("Comic Sans", "ComicSansMSBold.ttf");
    fontNameToTypefaceFile.put("Chivo", "Chivo-Black.ttf");
    fontNameToTypefaceFile.put("Georgia", "georgia bold.ttf");
    fontNameToTypefaceFile.put("Pacifico", "Pacifico-Regular.ttf");
    fontNameToTypefaceFile.put("Lobster", "Lobster-Regular.ttf");
    fontNameToTypefaceFile.put("Corben", "Corben-Bold.ttf");
    fontNameToTypefaceFile.put("Shadow", "ShadowsIntoLightTwo-Regular.ttf");
    fontNameToTypefaceFile.put("Lora", "Lora-Regular.ttf");
    fontNameToTypefaceFile.put("EncodeSans", "EncodeSans-Bold.ttf");
    fontNameToTypefaceFile.put("Texturina", "Texturina-Regular.ttf");
    fontNameToTypefaceFile.put("Arial", "Arial.ttf");
    fontNameToTypefaceFile.put("Eutemia", "Eutemia.ttf");
    fontNameToTypefaceFile.put("GREENPIL", "GREENPIL.ttf");
    fontNameToTypefaceFile.put("Grinched", "Grinched.ttf");
    fontNameToTypefaceFile.put("Helvetica", "Helvetica.ttf");
    fontNameToTypefaceFile.put("Libertango", "Libertango.ttf");
    fontNameToTypefaceFile.put("Metal Macabre", "MetalMacabre.ttf");
    fontNameToTypefaceFile.put("Parry Hotter", "ParryHotter.ttf");
    fontNameToTypefaceFile.put("SCRIPTIN", "SCRIPTIN.ttf");
    fontNameToTypefaceFile.put("The Godfather v2", "TheGodfather_v2.ttf");

    fontNameToTypefaceFile.put("Aka Dora", "akaDora.ttf");
    fontNameToTypefaceFile.put("8bit OPlus", "8bit OPlus.ttf");
    fontNameToTypefaceFile.put("Adrip", "adrip1.ttf");
    fontNameToTypefaceFile.put("Austie Hollow", "Austie Hollow.ttf");
    fontNameToTypefaceFile.put("Austie KittenKlub", "Austie KittenKlub.ttf");
    fontNameToTypefaceFile.put("Austie Solid", "Austie Solid.ttf");
    fontNameToTypefaceFile.put("Belinda script", "Belinda script.ttf");
    fontNameToTypefaceFile.put("Blazed", "Blazed.ttf");
    fontNameToTypefaceFile.put("Blox2", "Blox2.ttf");
    fontNameToTypefaceFile.put("Calling Heart", "Calling Heart.ttf");
    fontNameToTypefaceFile.put("CFExpedition", "CFExpedition.ttf");
    fontNameToTypefaceFile.put("Chock a BlockNF", "Chock a BlockNF.ttf");
    fontNameToTypefaceFile.put("Christmaseve", "christmaseve.ttf");
    fontNameToTypefaceFile.put("Circled", "circled.ttf");
    fontNameToTypefaceFile.put("CoalhandLuke", "CoalhandLuke.ttf");
    fontNameToTypefaceFile.put("CracklingFire", "CracklingFire.ttf");
    fontNameToTypefaceFile.put("Curly Shirley", "Curly Shirley.ttf");
    fontNameToTypefaceFile.put("EasterFont St", "EasterFont St.ttf");
    fontNameToTypefaceFile.put("ennobled", "ennobled.ttf");
    fontNameToTypefaceFile.put("Flames", "Flames.ttf");
    fontNameToTypefaceFile.put("From Cartoon Blocks", "From Cartoon Blocks.ttf");
    fontNameToTypefaceFile.put("From Street Art", "From Street Art.ttf");
    fontNameToTypefaceFile.put("Hey Cutie", "Hey Cutie.ttf");
    fontNameToTypefaceFile.put("JAB", "JAB.ttf");
    fontNameToTypefaceFile.put("JFRocOut", "JFRocOut.ttf");
    fontNameToTypefaceFile.put("JoeJack", "JoeJack.ttf");
    fontNameToTypefaceFile.put("Jurassic Park", "Jurassic Park.ttf");
    fontNameToTypefaceFile.put("Kinkee", "Kinkee.ttf");
    fontNameToTypefaceFile.put("LMS Baby Egg", "LMS Baby Egg.ttf");
    fontNameToTypefaceFile.put("LoveLetters", "LoveLetters.ttf");
    fontNameToTypefaceFile.put("Madelina", "Madelina.ttf");
    fontNameToTypefaceFile.put("National Cartoon", "National Cartoon.ttf");
    fontNameToTypefaceFile.put("Nervous", "Nervous.ttf");
    fontNameToTypefaceFile.put("Newlywed", "Newlywed.ttf");
    fontNameToTypefaceFile.put("Orange juice", "Orange juice.ttf");
    fontNameToTypefaceFile.put("Rollete Qaku", "Rollete Qaku.ttf");
    fontNameToTypefaceFile.put("SF Collegiate", "SF Collegiate.ttf");
    fontNameToTypefaceFile.put("SnowForSanta", "SnowForSanta.ttf");
    fontNameToTypefaceFile.put("Sound Heart", "Sound Heart.ttf");
    fontNameToTypefaceFile.put("Starjedi", "Starjedi.ttf");
    fontNameToTypefaceFile.put("Towerruins", "towerruins.ttf");
    fontNameToTypefaceFile.put("True Lies", "True Lies.ttf");

    // Copied once after all puts; getFontNames returns this same list object rather than a copy.
    fontNames = new ArrayList<>(fontNameToTypefaceFile.keySet());
  }

  public Typeface getTypeface(String fontName) {
    // Null or empty names return Typeface.DEFAULT without touching the cache.
    if (TextUtils.isEmpty(fontName)) {
      return Typeface.DEFAULT;
    }
    // The first request for a name builds its Typeface: a name mapped to X.ttf loads fonts/X.ttf
    // from assets, and later calls return the cached object.
    if (typefaces.get(fontName) == null) {
      typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(),
          "fonts/" + fontNameToTypefaceFile.get(fontName)));
    }
    return typefaces.get(fontName);
  }

  public List<String> getFontNames() {
    return fontNames;
  }

  public String getDefaultFontName() {
    return DEFAULT_FONT_NAME;
  }
}
