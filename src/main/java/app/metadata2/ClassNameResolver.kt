/*
 * Turns an index into the qualified-name table into a name string by walking parent links up to
 * the root and sorting each part into package or class segments. Both getQualifiedName and isLocal
 * repeat that walk through resolveNameParts, while getString reads the string table directly.
 */
package app.metadata2

import app.proto.ProtoQualifiedNameKind
import app.proto.QualifiedNameTable
import app.proto.StringTable
import java.util.LinkedList

public class ClassNameResolver(val strings: StringTable, val qualifiedNames: QualifiedNameTable) : IncidentPagingState {
    override fun isLocal(index: Int): Boolean {
        return resolveNameParts(index).third
    }

    override fun getQualifiedName(index: Int): String {
        val (packageParts, classNameParts) = resolveNameParts(index)

        val className = classNameParts.joinToString(".")

        if (packageParts.isEmpty()) {
            return className
        } else {
            val packageName = packageParts.joinToString("/")
            return "$packageName/$className"
        }
    }

    override fun getString(index: Int): String {
        return strings.stringList[index] as String
    }

    /**
     * Walks from the given entry toward the root, so addFirst keeps the root-most parts first.
     * Example: CLASS Inner → CLASS Outer → PACKAGE b → PACKAGE a → -1 yields packages [a, b] and
     * classes [Outer, Inner], which getQualifiedName renders as a/b/Outer.Inner.
     */
    private fun resolveNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        var currentIndex = index


        val packageParts = LinkedList<String>()
        val classNameParts = LinkedList<String>()
        var local = false

        while (currentIndex != -1) {
            val name = qualifiedNames.qualifiedNameList[currentIndex]
            val shortName = strings.stringList[name.shortName] as String

            // A null kind throws here. Any LOCAL entry on the chain marks the whole name local and
            // is still added as a class segment.
            when (name.kind!!) {
                ProtoQualifiedNameKind.PACKAGE -> packageParts.addFirst(shortName)
                ProtoQualifiedNameKind.CLASS -> classNameParts.addFirst(shortName)
                ProtoQualifiedNameKind.LOCAL -> {
                    local = true
                    classNameParts.addFirst(shortName)
                }
            }

            currentIndex = name.parentQualifiedName
        }

        return Triple(packageParts, classNameParts, local)
    }
}
