/*
 * Draws a row of four tabs inside Compose. Tab n is shown selected when $selectedTab equals n, so
 * a value outside 0 to 3 leaves every tab unselected. Each tab's click handler is remembered in
 * its own replace group and is rebuilt only when $onTabSelected changes. All four tabs build their
 * content from the same $firstTabContent, and the unselected color comes from the current content
 * color.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import graphics.ColorUtils;

import material.ContentColorLocals;
import material.ContentColorValue;
import material.TabKt;
import kotlin.Unit;

public final class TabBarContent implements Function2 {
    public final int $selectedTab;
    public final Function1<Integer, Unit> $onTabSelected;
    /**
     * Shared by all four tabs; each tab wraps it in a different content lambda.
     */
    public final AccountComposables $firstTabContent;

    public TabBarContent(int i, Function1<? super Integer, Unit> function1, AccountComposables accountComposables) {
        this.$selectedTab = i;
        this.$onTabSelected = (Function1<Integer, Unit>) function1;
        this.$firstTabContent = accountComposables;
    }

    public final Unit invoke(Composer composer, int i) {
        // When the low two bits of the flags equal 2 and the composer is skipping, the previous
        // output is kept and no tab is redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i2 = this.$selectedTab;
            boolean z = i2 == 0;
            composer.startReplaceGroup(-816503383);
            Function1<Integer, Unit> function1 = this.$onTabSelected;
            // The click lambda is cached in the slot table. It is rebuilt when the callback
            // instance differs from the last composition, or when the slot is still empty on the
            // first composition.
            boolean changed = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ReactionClickLambda(function1, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ComposableLambda rememberComposableLambda = ComposableLambdas.rememberComposableLambda(165241245, new ReactionsContentLambda(this.$firstTabContent, 0), composer);
            ComposableLambda composableLambda = ContentDataSourceContract.ICON_A;
            // The unselected color is the local content color passed through withAlpha with 0.5.
            // It is read again for each tab.
            TabKt.Tab(z, (Function0) rememberedValue, null, false, rememberComposableLambda, composableLambda, 0L, ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).contentColor()), composer, 221184, 204);
            boolean z2 = i2 == 1;
            composer.startReplaceGroup(-816477399);
            // Every tab repeats this pattern with its own group key, so the remembered lambdas
            // stay in separate slots.
            boolean changed2 = composer.changed(function1);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new TabBarContent1(0, function1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            TabKt.Tab(z2, (Function0) rememberedValue2, null, false, ComposableLambdas.rememberComposableLambda(1792568262, new HappyCountContent(this.$firstTabContent), composer), ContentDataSourceContract.ICON_B, 0L, ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).contentColor()), composer, 221184, 204);
            // z, z2, z3 and z4 are compared with the same $selectedTab, so at most one of them is
            // true.
            boolean z3 = i2 == 2;
            composer.startReplaceGroup(-816451351);
            boolean changed3 = composer.changed(function1);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new TabBarContent2(0, function1);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            TabKt.Tab(z3, (Function0) rememberedValue3, null, false, ComposableLambdas.rememberComposableLambda(-1449362267, new ReactionTabContent(this.$firstTabContent, 0), composer), ContentDataSourceContract.ICON_C, 0L, ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).contentColor()), composer, 221184, 204);
            boolean z4 = i2 == 3;
            composer.startReplaceGroup(-816425367);
            boolean changed4 = composer.changed(function1);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new TabBarContent3(0, function1);
                composer.updateRememberedValue(rememberedValue4);
            }
            composer.endReplaceGroup();
            TabKt.Tab(z4, (Function0) rememberedValue4, null, false, ComposableLambdas.rememberComposableLambda(-396325500, new ThinkingCountContent(this.$firstTabContent), composer), ContentDataSourceContract.ICON_D, 0L, ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(ContentColorLocals.localContentColor)).contentColor()), composer, 221184, 204);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The generic entry point Compose calls: it unboxes the flags and delegates to the typed
        // invoke.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
