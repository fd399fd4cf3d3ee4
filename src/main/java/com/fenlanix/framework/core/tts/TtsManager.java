package com.fenlanix.framework.core.tts;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

/**
 * Should be {@link #initialize(Locale, TextToSpeech.OnInitListener, int)}d
 * from your version of the
 * {@link android.speech.tts.TextToSpeech.OnInitListener#onInit(int)} method.
 */
public class TtsManager {
  public final Context context;
  public boolean initialized;
  /**
   * Must be assigned before speak() or a successful initialize(). Both use it directly.
   */
  public TextToSpeech tts;

  public TtsManager(Context context) {
    this.context = context;
  }

  /**
   * Speaks the given sentence.
   * @param sentence The sentence to speak.
   * @param queueMode Either {@link TextToSpeech#QUEUE_ADD} or
   *                  {@link TextToSpeech#QUEUE_FLUSH}.
   * @param id An id to associate with the utterance, which will be passed to
   *           {@link android.speech.tts.UtteranceProgressListener#onStart(String)} and others.
   */
  public final void speak(String sentence, int queueMode, String id) {
    // On API 21 and above the utterance id is passed as its own argument. Older versions take it
    // only as an entry in the params map below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      tts.speak(sentence, queueMode, null, id);
    } else {
      // Map required for API < 21
      HashMap<String, String> params = new HashMap<>();
      params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
      tts.speak(sentence, queueMode, params);
    }
  }

  /**
   * Initialize the instance. Should be called from your implementation of the
   * {@link android.speech.tts.TextToSpeech.OnInitListener#onInit(int)} method.
   * @param locale            The desired locale for speech.
   * @param externalListener  If you have your own instance of an
   *                          {@link android.speech.tts.TextToSpeech.OnInitListener}
   *                          ie you implement the {@code onInit(int)} method
   *                          yourself, an implementation should be passed here.
   * @param status            The initialization status passed to the
   *                          {@code onInit(int)} method you are presumably
   *                          implementing. The passed {@code externalListener}
   *                          will have its callback propagated for you.
   */
  public void initialize(Locale locale, TextToSpeech.OnInitListener externalListener,
      int status) {
    // Any status other than ERROR counts as success. setLanguage is only called then, so a failed
    // engine is never configured.
    initialized = status != TextToSpeech.ERROR;
    if (initialized) {
      tts.setLanguage(locale);
    }

    // The external listener gets every status, failed or not, after the language has been applied.
    if (externalListener != null) {
      externalListener.onInit(status);
    }
  }
}
