/*
 * Keeps the data-plan warning and the caption style settings in one private SharedPreferences
 * file, reached through a process-wide singleton. get() builds the instance from the first context
 * it receives and returns that instance afterwards. The two nested preference objects are created
 * lazily and read their stored values once, when created. Setters update the in-memory field and
 * stage the value on one shared editor, and nothing is written out until some save() call applies
 * it. The caption setters also notify the listeners registered through addListener.
 */
package hu.quarevo.mediaklikk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import hu.quarevo.mediaklikk.utils.AwareObserverSet;

public class Preferences {
	private static final String SHARED_PREFERENCES_NAME = "MEDIAKLIKK_PREFERENCES";

	private static final String SK_DATA_PLAN_WARNING = "SK_DATA_PLAN_WARNING";
	private static final String SK_CAPTIONS_TEXT_SIZE = "SK_CAPTIONS_TEXT_SIZE";
	private static final String SK_CAPTIONS_FONT = "SK_CAPTIONS_FONT";
	private static final String SK_CAPTIONS_COLOR = "SK_CAPTIONS_COLOR";

	private static Preferences instance;

	private SharedPreferences.Editor editor;
	private final Context context;
	private DataPreferences dataPreferences;
	private CaptionsPreferences captionsPreferences;
	private final AwareObserverSet<Listener> observerSet = new AwareObserverSet<>();

	private Preferences(Context context) {
		this.context = context;
	}

	public void addListener(LifecycleOwner owner, Listener l) {
		observerSet.addObserver(owner, l);
	}

	public void removeListener(LifecycleOwner owner, Listener l) {
		observerSet.removeObserver(owner, l);
	}

	/**
	 * Both nested classes share this one editor, so save() on either applies every change staged
	 * by the other too.
	 */
	private SharedPreferences.Editor createOrGetEditor() {
		if (editor == null)
			editor = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		return editor;
	}

	/**
	 * Once the instance exists, later calls ignore their context argument.
	 */
	public static Preferences get(Context context) {
		if (instance == null)
			instance = new Preferences(context);
		return instance;
	}


	public interface Listener {
		void onPrefencesChanged();
	}

	public DataPreferences getDataPreferences() {
		if (dataPreferences == null)
			dataPreferences = new DataPreferences();
		return dataPreferences;
	}

	public CaptionsPreferences getCaptionsPreferences() {
		if (captionsPreferences == null)
			captionsPreferences = new CaptionsPreferences();
		return captionsPreferences;
	}

	public class DataPreferences {
		boolean dataPlanWarningEnabled;

		private DataPreferences() {
			SharedPreferences savedPrefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			dataPlanWarningEnabled = savedPrefs.getBoolean(SK_DATA_PLAN_WARNING, false);
		}

		/**
		 * Stages the value but, unlike the caption setters, posts no listener notification.
		 */
		public DataPreferences setDataPlanWarning(boolean dataPlanWarningEnabled) {
			this.dataPlanWarningEnabled = dataPlanWarningEnabled;
			createOrGetEditor().putBoolean(SK_DATA_PLAN_WARNING, dataPlanWarningEnabled);
			return this;
		}

		public void save() {
			createOrGetEditor().apply();
		}
	}

	public class CaptionsPreferences {
		protected String textSize, font, color;

		protected CaptionsPreferences() {
			SharedPreferences savedPrefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			// When nothing is stored, the defaults are text size "1.0", no font and white.
			textSize = savedPrefs.getString(SK_CAPTIONS_TEXT_SIZE, "1.0");
			font = savedPrefs.getString(SK_CAPTIONS_FONT, null);
			color = savedPrefs.getString(SK_CAPTIONS_COLOR, "white");
		}

		public CaptionsPreferences setTextSize(String textSize) {
			this.textSize = textSize;
			createOrGetEditor().putString(SK_CAPTIONS_TEXT_SIZE, textSize);
			observerSet.post(Listener::onPrefencesChanged);
			return this;
		}

		public CaptionsPreferences setFont(String font) {
			this.font = font;
			createOrGetEditor().putString(SK_CAPTIONS_FONT, font);
			observerSet.post(Listener::onPrefencesChanged);
			return this;
		}

		public CaptionsPreferences setColor(String color) {
			this.color = color;
			createOrGetEditor().putString(SK_CAPTIONS_COLOR, color);
			observerSet.post(Listener::onPrefencesChanged);
			return this;
		}

		public String getTextSize() {
			return textSize;
		}

		/**
		 * Scales the stored factor by 15 and truncates, so "1.0" gives 15 and "1.5" gives 22 from
		 * 22.5; text that is not a number throws NumberFormatException.
		 */
		public int getIntTextSize() {
			return (int) (Double.parseDouble(textSize) * 15);
		}

		public String getFont() {
			return font;
		}

		public String getColor() {
			return color;
		}

		/**
		 * Maps a colour name to the platform constant. "white" and any unknown name fall back to
		 * white, while a null name throws NullPointerException at the switch.
		 */
		public int getIntColor() {
			switch (color) {
				case "yellow":
					return Color.YELLOW;
				case "blue":
					return Color.BLUE;
				case "cyan":
					return Color.CYAN;
				case "red":
					return Color.RED;
				case "green":
					return Color.GREEN;
				case "magenta":
					return Color.MAGENTA;
				case "black":
					return Color.BLACK;
				case "white":
				default:
					return Color.WHITE;
			}
		}

		/**
		 * Applies asynchronously whatever the shared editor holds, including data-plan changes.
		 */
		public void save() {
			createOrGetEditor().apply();
		}
	}

}
