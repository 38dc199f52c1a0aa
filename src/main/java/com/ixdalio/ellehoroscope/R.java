package com.ixdalio.ellehoroscope;

public final class R {
  private R() {}

  public static final class array {
    public static int lang_code=2130903045;
    public static int lang_name=2130903046;
    private array() {}

  }

  public static final class dimen {
    public static int widget_margin=2131165477;
    private dimen() {}

  }

  public static final class drawable {
    public static int aquarius=2131230811;
    public static int aquarius_girl=2131230812;
    public static int aries=2131230816;
    public static int aries_girl=2131230817;
    public static int cancer=2131230856;
    public static int cancer_girl=2131230857;
    public static int capricorn=2131230861;
    public static int capricorn_girl=2131230862;
    public static int gemini=2131230946;
    public static int gemini_girl=2131230947;
    public static int leo=2131231029;
    public static int leo_girl=2131231030;
    public static int libra=2131231034;
    public static int libra_girl=2131231035;
    public static int pisces=2131231077;
    public static int pisces_girl=2131231078;
    public static int sagitarus=2131231094;
    public static int sagitarus_girl=2131231095;
    public static int scorpio=2131231099;
    public static int scorpio_girl=2131231100;
    public static int taurus=2131231105;
    public static int taurus_girl=2131231106;
    public static int virgo=2131231119;
    public static int virgo_girl=2131231120;
    public static int widget_preview=2131231127;
    private drawable() {}

  }

  public static final class id {
    public static int decan_widget=2131296472;
    public static int image_widget=2131296567;
    private id() {}

  }

  public static final class layout {
    public static int appwidget_initial_layout=2131492900;
    public static int appwidget_provider_layout=2131492901;
    private layout() {}

  }

  public static final class string {
    public static int adincube_app_key=2131755044;
    public static int admob_app_id=2131755045;
    public static int admob_banner_id=2131755046;
    public static int admob_interstitial_id=2131755047;
    public static int admob_native_advanced_2_id=2131755048;
    public static int admob_native_advanced_id=2131755049;
    public static int amazon_app_key=2131755055;
    public static int dfp_ad_unit_id=2131755160;
    public static int dfp_id=2131755161;
    public static int dfp_id_annual=2131755162;
    public static int facebook_app_id=2131755178;
    public static int facebook_client_token=2131755179;
    public static int facebook_placement_id_banner_annual=2131755180;
    public static int facebook_placement_id_banner_daily=2131755181;
    public static int facebook_placement_id_interstitial=2131755182;
    public static int firebase_database_url=2131755189;
    public static int flurry_api_key=2131755193;
    public static int ga_tracking_id=2131755199;
    public static int gcm_defaultSenderId=2131755200;
    public static int google_api_key=2131755203;
    public static int google_app_id=2131755204;
    public static int google_crash_reporting_api_key=2131755205;
    public static int google_storage_bucket=2131755206;
    public static int id_native_2_dfp=2131755231;
    public static int id_native_2_facebook=2131755232;
    public static int id_native_dfp=2131755233;
    public static int id_native_facebook=2131755234;
    public static int mogoads_product_id=2131755262;
    public static int project_id=2131755360;
    public static int vk_app_id=2131755434;
    private string() {}

  }

  public static final class style {
    public static int AppBaseTheme=2131820549;
    public static int AppTheme=2131820550;
    private style() {}

  }

  public static final class xml {
    public static int horo_appwidget_info=2131951619;
    public static int noindex=2131951623;
    private xml() {}

  }

}
