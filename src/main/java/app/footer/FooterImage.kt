package app.footer

import java.io.Serializable

/**
 * Represents a footer icon
 *
 * @property portraitUrl the image url
 * @property height the image height
 * @property width the image width
 * @property link the click-through destination
 */
class FooterImage(
    val portraitUrl: String,
    val height: Int,
    val width: Int,
    val link: String
) : Serializable
