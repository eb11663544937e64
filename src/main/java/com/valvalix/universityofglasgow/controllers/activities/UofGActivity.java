/*
 * Common base activity that adds nothing beyond AppCompatActivity.
 */
package com.valvalix.universityofglasgow.controllers.activities;

import android.support.v7.app.AppCompatActivity;

public class UofGActivity extends AppCompatActivity {
}
