/*
 * Assigns each bindable property name a fixed int id, from 0 through 14 with _all at 0;
 * InnerBrLookup in DataBinderMapperImpl maps these same ids back to their names.
 */
package com.sybevan.duogonghua_shop;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int amount = 2;

  public static final int data = 3;

  public static final int images = 4;

  public static final int infoBean = 5;

  public static final int isdefault = 6;

  public static final int marginAmountBean = 7;

  public static final int myFragment = 8;

  public static final int outAmount = 9;

  public static final int shopBean = 10;

  public static final int userData = 11;

  public static final int view = 12;

  public static final int viewModel = 13;

  public static final int viewmolde = 14;
}
