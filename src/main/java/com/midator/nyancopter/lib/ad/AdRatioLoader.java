/*
 * Fetches the Parse Config in the background, turns each entry of its "adRatio" array into an
 * AdRatio and serializes the whole list to a private file, which getAdRatio reads back. That file
 * is the only state the two methods share. A reader therefore sees the list from the last fetch
 * that succeeded, which may come from an earlier run. load must have succeeded at least once
 * before getAdRatio can return.
 */
package com.midator.nyancopter.lib.ad;

import android.content.Context;
import android.util.Log;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ratios of the Parse Config's "adRatio" in a private file, from which AdManager picks
 * the rectangle ad network.
 */
public class AdRatioLoader {

    private static final String TAG = AdRatioLoader.class.getSimpleName();
    private static final String FILE_NAME = "adRatio";

    private AdRatioLoader() {
    }

    /**
     * Fetches the config in the background. A failed fetch leaves the last saved list as it was.
     */
    public static void load(final Context context) {
        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {
                if (e != null) {
                    Log.w(TAG, "Ad ratios not fetched", e);
                    return;
                }
                JSONArray jsonArray = config.getJSONArray("adRatio");
                ArrayList<AdRatio> adRatioList = new ArrayList<>();
                try {
                    // A null array skips the loop, so an empty list is saved and replaces any
                    // older list.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        adRatioList.add(new AdRatio(jsonArray.getJSONObject(i)));
                    }
                    // The file is written only after every entry has parsed, so one bad entry
                    // (such as one without a ratio) leaves the old file as it was. MODE_PRIVATE
                    // replaces the file's contents. AdRatio must be serializable, or writeObject
                    // throws an IOException, which is logged.
                    try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
                        out.writeObject(adRatioList);
                    }
                } catch (JSONException | IOException ex) {
                    Log.w(TAG, "Ad ratios not saved", ex);
                }
            }
        });
    }

    /**
     * Throws when no list has been saved yet.
     */
    @SuppressWarnings("unchecked")
    public static List<AdRatio> getAdRatio(Context context) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
            return (List<AdRatio>) in.readObject();
        }
    }
}
