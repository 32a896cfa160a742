package com.lannonia.application;

import com.google.inject.Singleton;

/**
 * The app's record of its open activities (the registry's QMCActivityManager).
 */
@Singleton
public class QmcActivityManager {
}
