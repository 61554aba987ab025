/*
 * Holds the web traffic header's colors, texts and minimum sizes as one serializable value; every
 * field is required except spinnerColor, which may be null.
 */
package header

import java.io.Serializable

data class WebTrafficHeader (
    val bgColor: String,
    val titleText: String,
    val nextButtonText: String,
    val finishButtonText: String,
    val countDownText: String,
    val finishButtonMinWidth: Int,
    val finishButtonMinHeight: Int,
    val nextButtonMinWidth: Int,
    val nextButtonMinHeight: Int,

    val nextButtonColor: String,
    val finishButtonColor: String,
    val pageIndicatorColor: String,
    val pageIndicatorSelectedColor:String,
    val minimumHeaderHeight :Int,
    val closeButtonColor:String,
    val chevronColor:String,
    val spinnerColor:String?
) : Serializable
