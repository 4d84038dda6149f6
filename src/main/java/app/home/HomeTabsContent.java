/*
 * Builds a row of three tab entries for the home screen from one HomeViewState. The selected tab
 * index turns on at most one entry. Each entry gets a click callback, cached in the composer and
 * keyed on the onTabSelected function, plus icon content that reads the same state. All three
 * entries get the same color argument, built from the Colors read from the composition.
 */
package app.home;

import G0.M5_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;

import app.feed.SharePostActionLambda;

import app.tabroot.HomeTabLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;

public final class HomeTabsContent implements Function2 {
    public final Function1<Integer, Unit> $onTabSelected;
    public final HomeViewState $state;

    public HomeTabsContent(HomeViewState homeViewState, Function1<? super Integer, Unit> onTabSelected) {
        this.$state = homeViewState;
        this.$onTabSelected = (Function1<Integer, Unit>) onTabSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Low flag bits of 2 with a skipping composer skip the whole row; otherwise all three
        // entries are rebuilt.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HomeViewState homeViewState = this.$state;
            // Index 1 marks only the second entry; an index outside 0 to 2, such as 3 or -1,
            // leaves all three unselected.
            int selectedIndex = homeViewState.selectedTabIndex;
            boolean secondSelected = selectedIndex == 1;
            boolean thirdSelected = selectedIndex == 2;
            boolean firstSelected = selectedIndex == 0;
            composer.startReplaceGroup(205449880);
            Function1<Integer, Unit> onTabSelected = this.$onTabSelected;
            // changed compares the callback by equality, so an equal onTabSelected keeps the
            // cached click lambda, while a different one or an empty slot builds a fresh one.
            boolean changed = composer.changed(onTabSelected);
            Object remembered = composer.rememberedValue();
            // Fetched once and reused by all three cache checks.
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new SelectIndexAction(0, onTabSelected);
                composer.updateRememberedValue(remembered);
            }
            Function0 onFirstClick = (Function0) remembered;
            composer.endReplaceGroup();
            V0.b_2 icon = V0.c_2.c(-209555184, new StatusIconContent(homeViewState), composer);
            // Only the selected flag, click callback and icon differ between the three entry
            // calls; the trailing ints are the same for each.
            M5_2.a(firstSelected, onFirstClick, null, false, null, icon, 0L, h1.F_2.b(0.75f, v0_2.h((Colors) composer.consume(w0_2.a_5))), composer, 196608, 220);
            composer.startReplaceGroup(205477560);
            boolean changed2 = composer.changed(onTabSelected);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new SharePostActionLambda(onTabSelected, 2);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onSecondClick = (Function0) remembered2;
            composer.endReplaceGroup();
            V0.b_2 icon2 = V0.c_2.c(1229131321, new IconOrButtonContent(homeViewState, 0), composer);
            M5_2.a(secondSelected, onSecondClick, null, false, null, icon2, 0L, h1.F_2.b(0.75f, v0_2.h((Colors) composer.consume(w0_2.a_5))), composer, 196608, 220);
            // Each entry's cached callback has its own group key, so the three remembered values
            // stay in separate slots.
            composer.startReplaceGroup(205505112);
            boolean changed3 = composer.changed(onTabSelected);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new HomeTabLambda(1, onTabSelected);
                composer.updateRememberedValue(remembered3);
            }
            Function0 onThirdClick = (Function0) remembered3;
            composer.endReplaceGroup();
            V0.b_2 icon3 = V0.c_2.c(-2136675880, new AlternateIconContent(homeViewState), composer);
            M5_2.a(thirdSelected, onThirdClick, null, false, null, icon3, 0L, h1.F_2.b(0.75f, v0_2.h((Colors) composer.consume(w0_2.a_5))), composer, 196608, 220);
        }
        return Unit.INSTANCE;
    }
}
