/*
 * Holds the arguments for one of two screens and, when invoked with a Composer, calls
 * IncidentCloseScreen or EditUserScreen with them; the constructor that was used decides which.
 */
package app.incidents.close;

import admin.detail.EditUserScreenKt;
import admin.detail.EditUserViewModel;

import androidx.lifecycle.O_2;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class ScreenContentLambda implements db.p_2 {
   /**
    * The incident-close constructor sets 0 and the edit-user one sets 1; invoke treats any nonzero
    * kind as edit user.
    */
   public final int kind;
   public final NavigationArgs args;
   public final Function0 onConfirm;
   public final Function1 onSelect;
   public final Function0 onCancel;
   /**
    * Holds a Function2 for kind 0 and a Function0 for kind 1, matching the cast in invoke.
    */
   public final Function content;
   public final androidx.compose.ui.Modifier.Companion modifier;
   public final O_2 owner;

   public ScreenContentLambda(NavigationArgs.EditUserArgs args, Function0 onConfirm, Function1 onSelect, Function0 onCancel, Function0 content, androidx.compose.ui.Modifier.Companion modifier, EditUserViewModel owner, int changed) {
      this.kind = 1;
      this.args = args;
      this.onConfirm = onConfirm;
      this.onSelect = onSelect;
      this.onCancel = onCancel;
      this.content = content;
      this.modifier = modifier;
      this.owner = owner;
   }

   /**
    * Takes onCancel before onSelect, the reverse of the edit-user constructor; fields are assigned
    * by name, so each callback still reaches its own parameter in invoke.
    */
   public ScreenContentLambda(NavigationArgs.IncidentArgs args, Function0 onConfirm, Function0 onCancel, Function1 onSelect, Function2 content, androidx.compose.ui.Modifier.Companion modifier, IncidentCloseViewModel owner, int changed) {
      this.kind = 0;
      this.args = args;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onSelect = onSelect;
      this.content = content;
      this.modifier = modifier;
      this.owner = owner;
   }

   @Override
public Object invoke(Object composer, Object changed) {
        switch(kind) {
            case 0: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
                // Neither the changed argument to invoke nor the constructors' changed value is
                // used; both screens receive M0.y_2.b(1) as their flags.
                int updatedFlags = M0.y_2.b(1);
                IncidentCloseScreenKt.IncidentCloseScreen((NavigationArgs.IncidentArgs)args, onConfirm, onCancel, onSelect, (Function2)content, modifier, (IncidentCloseViewModel)owner, currentComposer, updatedFlags);
                return Qa.x_2.a;
            }
            default: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
                int updatedFlags = M0.y_2.b(1);
                EditUserScreenKt.EditUserScreen((NavigationArgs.EditUserArgs)args, onConfirm, onSelect, onCancel, (Function0)content, modifier, (EditUserViewModel)owner, currentComposer, updatedFlags);
                return Qa.x_2.a;
            }
        }
   }
}
