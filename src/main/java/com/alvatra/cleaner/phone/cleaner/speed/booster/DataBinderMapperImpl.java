/*
 * Returns a one-element list holding the androidx base-adapters DataBinderMapperImpl and adds no
 * mapper of its own.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import p.l.a;

public class DataBinderMapperImpl extends a {
  static {
    new SparseIntArray(0);
  }

  @Override
  public List<a> a() {
    ArrayList<a> result = new ArrayList<a>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
