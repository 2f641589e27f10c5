/*
 * Holds a theme name and four color strings as a bean, and converts it to and from an Android
 * Bundle as Gson JSON. Parceler's bean mode and the Parcelable wrapper go through the getters and
 * setters. A new field needs both of those, plus matching entries in the wrapper's read and write.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.Gson;

import android.os.Bundle;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ColorsSdk {
  private String colorAccent;
  private String colorPrimary;
  private String colorPrimaryDark;
  private String colorPrimaryLight;
  private String themeName;

  /**
   * Reads the JSON stored under "colorSdk". When that key is absent, getString yields null and
   * Gson then returns null rather than an empty object.
   */
  public static ColorsSdk fromBundle(Bundle bundle) {
    String json = bundle.getString("colorSdk");
    return new Gson().fromJson(json, ColorsSdk.class);
  }

  /**
   * Stores the whole object as one JSON string under "colorSdk" and tags it with bundleType
   * "json". With Gson's defaults, null fields are omitted from that JSON.
   */
  public static Bundle toBundle(ColorsSdk colors) {
    Bundle bundle = new Bundle();
    String json = new Gson().toJson(colors);
    bundle.putString("colorSdk", json);
    bundle.putString("bundleType", "json");

    return bundle;
  }

  public String getColorAccent() {
    return colorAccent;
  }

  public String getColorPrimary() {
    return colorPrimary;
  }

  public String getColorPrimaryDark() {
    return colorPrimaryDark;
  }

  public String getColorPrimaryLight() {
    return colorPrimaryLight;
  }

  public String getThemeName() {
    return themeName;
  }

  public void setColorAccent(String colorAccent) {
    this.colorAccent = colorAccent;
  }

  public void setColorPrimary(String colorPrimary) {
    this.colorPrimary = colorPrimary;
  }

  public void setColorPrimaryDark(String colorPrimaryDark) {
    this.colorPrimaryDark = colorPrimaryDark;
  }

  public void setColorPrimaryLight(String colorPrimaryLight) {
    this.colorPrimaryLight = colorPrimaryLight;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }
}
