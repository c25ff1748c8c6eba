/*
 * Subclasses FileProvider with no added behaviour, giving the app its own provider class.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
