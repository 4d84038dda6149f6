/*
 * Opens a classpath resource by path as an InputStream, or returns null when it is not found; the
 * caller must close the stream.
 */
package resources

object ResourceLoader
{

    @JvmStatic
    fun loadResource(path: kotlin.String): java.io.InputStream?
    {
        val classLoader = ResourceLoader::class.java.classLoader
        if (classLoader == null)
        {
            return ClassLoader.getSystemResourceAsStream(path)
        }
        val resource = classLoader.getResource(path) ?: return null
        val connection = resource.openConnection()
        // Read the resource directly rather than through the URL cache
        connection.useCaches = false
        return connection.getInputStream()
    }
}
