/*
 * Builds one abstract class descriptor, named by the short name of BuiltInNames.className, and
 * exposes it as anyClass. The class is built once, when this class loads. It lives in an empty
 * package fragment for BuiltInNames.packageName under the error module and uses the default
 * locking storage manager. The static block keeps a fixed order: modality and visibility first,
 * then one type parameter T, then the type constructor, which reads the parameters just stored.
 */
package app.builtins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import collect.ListUtils;

import descriptors.ClassConstructor;
import descriptors.Modality;
import descriptors.Visibilities;

import errors.ErrorModule;
import errors.ErrorSupport;

import impl.ConstructorImpl;
import impl.EditableClassDescriptor;
import impl.EmptyPackageFragment;
import impl.TypeParameterImpl;

import kotlin.reflect.jvm.internal.impl.types.ClassTypeConstructorImpl;

import names.Name;
import names.QualifiedName;

import storage.LockingStorageManager;

public final class AnyClassDescriptor {

    /**
     * Assigned only as the last step of the static block, so it is set only after every earlier
     * step has succeeded.
     */
    public static final EditableClassDescriptor anyClass;

    static {
        ErrorSupport errorSupport = ErrorSupport.INSTANCE;
        ErrorModule errorModule = ErrorSupport.errorModule;
        QualifiedName packageName = BuiltInNames.packageName;
        EmptyPackageFragment packageFragment = new EmptyPackageFragment(errorModule, packageName);
        Name name = BuiltInNames.className.shortName();
        LockingStorageManager storageManager = LockingStorageManager.DEFAULT;

        EditableClassDescriptor descriptor = new EditableClassDescriptor(packageFragment, name, storageManager);
        descriptor.modality = Modality.ABSTRACT;
        Visibilities.DefaultVisibility visibility = Visibilities.DEFAULT;
        if (visibility == null) {
            EditableClassDescriptor.fail(9);
            throw null;
        }
        descriptor.visibility = visibility;

        List typeParameters = ListUtils.listOf(TypeParameterImpl.create(descriptor, 2, Name.identifier("T"), 0, storageManager));
        // Type parameters may be assigned once; a second assignment throws IllegalStateException
        // naming the class.
        if (descriptor.typeParameters != null) {
            String message = "Type parameters are already set for " + descriptor.getName();
            throw new IllegalStateException(message);
        }
        // Stored as a new ArrayList copy of the one-element list, and that same copy is passed to
        // the type constructor below.
        ArrayList parameters = descriptor.typeParameters = new ArrayList<>(typeParameters);
        ArrayList supertypes = descriptor.supertypes;
        LockingStorageManager descriptorStorage = descriptor.storageManager;

        descriptor.typeConstructor = new ClassTypeConstructorImpl(descriptor, parameters, supertypes, descriptorStorage);

        Set constructors = Collections.EMPTY_SET;
        if (constructors == null) {
            EditableClassDescriptor.fail(13);
            throw null;
        }
        for (ClassConstructor constructor : (Set<ClassConstructor>) constructors) {
            ((ConstructorImpl) constructor).setReturnType(descriptor.getDefaultType());
        }

        anyClass = descriptor;
    }
}
