/*
 * Holds the integer ids of the bindable variables, from 0 for _all up to 8; the InnerBrLookup
 * table in DataBinderMapperImpl maps each id back to this name.
 */
package com.calvonix;

public class BR {
  public static final int _all = 0;

  public static final int classList = 7;

  public static final int classWiseList = 8;

  public static final int loginViewModel = 6;

  public static final int moduleWisePdfList = 4;

  public static final int pdfViewModel = 3;

  public static final int signupViewModel = 1;

  public static final int subjectList = 2;

  public static final int welcomeViewModel = 5;
}
