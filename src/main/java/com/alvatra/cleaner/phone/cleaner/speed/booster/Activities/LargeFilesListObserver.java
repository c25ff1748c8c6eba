package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model2.CacheItem;

/**
 * LargeFiles' observer of the file list; LargeFilesImageListObserver reaches the screen through it.
 */
public abstract class LargeFilesListObserver implements Observer<ArrayList<CacheItem>> {
    public final LargeFiles largeFiles;

    public LargeFilesListObserver(LargeFiles largeFiles) {
        this.largeFiles = largeFiles;
    }
}
