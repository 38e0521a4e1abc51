package com.renreria.notes.settings.views;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.PreferencesStore;

// use case: handles user interaction with primary stylus button selection (ex: pen button 1)
// The invoke function saves the chosen action for the primary button to SharedPreferences.
public final class PrimaryButtonListener extends Lambda implements Function1 {
   public final PreferencesStore preferencesStore;

   @Override
   public final Object invoke(Object value) {
      String action = (String) value;

      SharedPreferences preferences = preferencesStore.prefs;
      // apply() updates memory at once and writes to disk in the background, reporting no failure.
      // A null action removes the key.
      preferences.edit().putString("keyStylusPrimaryButtonAction", action).apply();
      return Unit.INSTANCE;
   }

   public PrimaryButtonListener(PreferencesStore preferences) {
      super(1);
      preferencesStore = preferences;
   }
}
