/*
 * Represents ResourceLoader.loadResource as a callable (String) -> InputStream? reference: invoke
 * passes the path straight to it, while getName, getOwner and getSignature supply the reflective
 * name, owning class and JVM signature.
 */
package resources

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadResourceReference(arity: kotlin.Int, receiver: kotlin.Any?) : FunctionReference(arity, receiver), kotlin.Function1<kotlin.String, InputStream?>
{
    override fun getName(): kotlin.String
    {
        return "loadResource"
    }

    override fun getOwner(): KDeclarationContainer
    {
        return Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)
    }

    override fun getSignature(): kotlin.String
    {
        // JVM descriptor: one String parameter, returning an InputStream.
        return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    }

    public override fun invoke(p1: kotlin.String): InputStream?
    {
        return ResourceLoader.loadResource(p1)
    }
}
