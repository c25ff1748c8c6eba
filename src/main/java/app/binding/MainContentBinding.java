/*
 * Resolves the home screen's views from a root that is already inflated, so this class does no
 * inflating and holds only references. The summary area is looked up once as Show. The three
 * section classes are built from that Show, not from the root, so every section field is a second
 * name for a Show field. Setting text or starting an animation through either name changes the
 * same view. Because the sections read from layoutShow, they must be built after it is assigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * The home content in R.layout.activity_main: the menu button, the summary area of the selected
 * mode, the main button, the feature list and the tool buttons. The summary area's views are read
 * under four names: layoutShow and homeLayout are the same object, and dashboard, coolerSection
 * and scanCard name the same views again, each with its own animationView.
 */
public final class MainContentBinding {

  /**
   * The root passed in; every lookup below searches only its subtree, so an id placed outside it
   * resolves to null.
   */
  public final View root;

  public final AppCompatImageView imgMenu;

  public final AppCompatButton btnMain;

  public final RecyclerView rvFeatures;

  public final TextView btnLargeFiles;

  public final TextView btnAppsManager;

  public final TextView btnFileManager;

  public final TextView btnSmartCharger;

  public final Show layoutShow;

  /**
   * Same object as layoutShow, not a second lookup, so code that reads either name sees identical
   * views.
   */
  public final Show homeLayout;

  /** Power-saver animation and the phone-cleaner counters. */
  public final Dashboard dashboard;

  /** CPU-cooler card, plus the phone cleaner's duplicate count. */
  public final CoolerSection coolerSection;

  /** Junk-cleaner card. */
  public final ScanCard scanCard;

  public MainContentBinding(View root) {
    this.root = root;
    this.imgMenu = root.findViewById(R.id.imgMenu);
    this.btnMain = root.findViewById(R.id.btnMain);
    this.rvFeatures = root.findViewById(R.id.rvFeatures);
    this.btnLargeFiles = root.findViewById(R.id.btnLargeFiles);
    this.btnAppsManager = root.findViewById(R.id.btnAppsManager);
    this.btnFileManager = root.findViewById(R.id.btnFileManager);
    this.btnSmartCharger = root.findViewById(R.id.btnSmartCharger);
    // If R.id.layoutShow is not found, Show's constructor calls findViewById on null and throws
    // NullPointerException here.
    this.layoutShow = new Show(root.findViewById(R.id.layoutShow));
    this.homeLayout = layoutShow;
    // The sections are built only after layoutShow is set, since each constructor dereferences the
    // Show it is given.
    this.dashboard = new Dashboard(layoutShow);
    this.coolerSection = new CoolerSection(layoutShow);
    this.scanCard = new ScanCard(layoutShow);
  }

  /** The summary area: one panel per mode, only the selected one visible. */
  public static final class Show {
    public final View root;
    // mode 0, phone booster
    public final LinearLayout boostView;
    public final LottieAnimationView boosterAnimation;
    public final TextView tvRamUsed;
    public final TextView tvRamPercent;
    // mode 1, phone cleaner
    public final LinearLayout cleanerPanel;
    public final LottieAnimationView coolerAnimation;
    public final TextView tvAudios;
    public final TextView tvDocuments;
    public final TextView tvScreen;
    public final TextView tvDublicateFilescount;
    // mode 2, power saver
    public final LinearLayout batteryPanel;
    public final LottieAnimationView batteryAnimation;
    /**
     * Not a separate view: the constructor sets it to batteryAnimation.
     */
    public final LottieAnimationView lottieBattery;
    public final TextView tvAppCount;
    public final TextView tvPercentage;
    public final TextView tvVoltage;
    // mode 3, junk cleaner
    public final LinearLayout junkPanel;
    public final LottieAnimationView junkAnimation;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    // mode 4, CPU cooler
    public final LinearLayout fadeView;
    public final LottieAnimationView cpuAnimation;
    public final TextView scanCountText;
    public final TextView itemCountText;
    public final TextView sizeText;

    /**
     * All lookups go through the summary root, so only ids inside layoutShow are found; a missing
     * id leaves its field null instead of failing here.
     */
    Show(View root) {
      this.root = root;
      boostView = root.findViewById(R.id.boostView);
      boosterAnimation = root.findViewById(R.id.boosterAnimation);
      tvRamUsed = root.findViewById(R.id.tvRamUsed);
      tvRamPercent = root.findViewById(R.id.tvRamPercent);
      cleanerPanel = root.findViewById(R.id.cleanerPanel);
      coolerAnimation = root.findViewById(R.id.coolerAnimation);
      tvAudios = root.findViewById(R.id.tvAudios);
      tvDocuments = root.findViewById(R.id.tvDocuments);
      tvScreen = root.findViewById(R.id.tvScreen);
      tvDublicateFilescount = root.findViewById(R.id.tvDublicateFilescount);
      batteryPanel = root.findViewById(R.id.batteryPanel);
      batteryAnimation = root.findViewById(R.id.batteryAnimation);
      // No second lookup: lottieBattery and batteryAnimation are one view, so starting or stopping
      // either one drives the same animation.
      lottieBattery = batteryAnimation;
      tvAppCount = root.findViewById(R.id.tvAppCount);
      tvPercentage = root.findViewById(R.id.tvPercentage);
      tvVoltage = root.findViewById(R.id.tvVoltage);
      junkPanel = root.findViewById(R.id.junkPanel);
      junkAnimation = root.findViewById(R.id.junkAnimation);
      titleText = root.findViewById(R.id.titleText);
      valueText = root.findViewById(R.id.valueText);
      subtitleText = root.findViewById(R.id.subtitleText);
      fadeView = root.findViewById(R.id.fadeView);
      cpuAnimation = root.findViewById(R.id.cpuAnimation);
      scanCountText = root.findViewById(R.id.scanCountText);
      itemCountText = root.findViewById(R.id.itemCountText);
      sizeText = root.findViewById(R.id.sizeText);
    }
  }

  /**
   * Adds no views of its own. scoreText and scoreTextSecondary are both tvDocuments, and totalText
   * and totalTextSecondary are both tvScreen, so writing the secondary name replaces what the
   * primary name showed.
   */
  public static final class Dashboard {
    public final LottieAnimationView animationView;
    public final TextView counterText;
    public final TextView scoreText;
    public final TextView scoreTextSecondary;
    public final TextView totalText;
    public final TextView totalTextSecondary;

    Dashboard(Show show) {
      // The same view as Show.batteryAnimation and Show.lottieBattery.
      animationView = show.batteryAnimation;
      counterText = show.tvAudios;
      scoreText = show.tvDocuments;
      scoreTextSecondary = show.tvDocuments;
      totalText = show.tvScreen;
      totalTextSecondary = show.tvScreen;
    }
  }

  /**
   * itemCountText, scanCountText and sizeText are the Show fields of the same names; only
   * totalCountText comes from the cleaner's tvDublicateFilescount.
   */
  public static final class CoolerSection {
    public final LottieAnimationView animationView;
    public final TextView totalCountText;
    public final TextView itemCountText;
    public final TextView scanCountText;
    public final TextView sizeText;

    CoolerSection(Show show) {
      // The same view as Show.cpuAnimation, so playing it here also plays it as seen through Show.
      animationView = show.cpuAnimation;
      totalCountText = show.tvDublicateFilescount;
      itemCountText = show.itemCountText;
      scanCountText = show.scanCountText;
      sizeText = show.sizeText;
    }
  }

  /**
   * Each field is the Show field of the same name, and animationView is Show.junkAnimation.
   */
  public static final class ScanCard {
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;

    ScanCard(Show show) {
      animationView = show.junkAnimation;
      titleText = show.titleText;
      valueText = show.valueText;
      subtitleText = show.subtitleText;
    }
  }
}
