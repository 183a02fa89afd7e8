/*
 * Declares an empty class that holds no state or behaviour.
 */
package com.lorrilia.retro;

public class VideoAdsController {
}
