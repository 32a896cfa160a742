package com.lannonia.activity;

import roboguice.activity.RoboActivity;

/**
 * Base of the app's RoboGuice screens (the registry's QMC base activity). Each screen registers
 * itself with QmcActivityManager and handles its own errors, so the base adds nothing to
 * RoboActivity.
 */
public class QmcBaseActivity extends RoboActivity {
}
