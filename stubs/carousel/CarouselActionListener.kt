// Decompiler-made name: carousel.CarouselActionListener (the sensor comment fragments) is the old fragments' media.ContentHost.
package carousel

typealias CarouselActionListener = media.ContentHost
