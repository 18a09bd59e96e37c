package app.opds.ui2;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.opds.ui.StateCallbackAction;
import app.catalog.ui.ComposeHelpersKt;
import common.JsonObjectList;
import components.ComposableHelpers;
import fonts.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import lazy.ItemScope;
import app.catalog.OpdsServer;
import modifier.ModifierCompanion;
import ranges.RangeUtils;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableValue;
import app.update.SettingsPanel;
import text.StringUtils;
import app.launcher2.UiHelpers;
import app.ui2.BookUiKt;

import org.json.JSONObject;

/**
 * One item-content lambda serves four lists, chosen by variant. The types of $books and $lookup
 * change with the variant, and a mismatched pair fails at the casts.
 */
public final class HistoryListContent extends Lambda implements Function4 {
    public final int variant;
    public final List $books;
    public final Object $lookup;

    public HistoryListContent(List list, Object obj, int i) {
        super(4);
        this.variant = i;
        this.$books = list;
        this.$lookup = obj;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        // Variant 0 lists OpdsServer rows with a MutableValue in $lookup. Variant 1 lists
        // SettingsPanel rows from an ArrayList with a Context. Variant 2 lists JSONObject history
        // with a LinkedHashMap from document to title. Any other variant lists a JsonObjectList of
        // days.
        switch (this.variant) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) comparable).intValue();
                Composer composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                int i = (intValue2 & 6) == 0 ? intValue2 | (composer.changed(itemScope) ? 4 : 2) : intValue2;
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // Skipping follows the same flag rule in every branch: both "unchanged" bits must
                // be set, bit 0 clear, and the composer must allow skipping.
                if ((i & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OpdsServer opdsServer = (OpdsServer) this.$books.get(intValue);
                    composer.startReplaceableGroup(1663193333);
                    String str = opdsServer.name;
                    // A blank server name falls back to the URL.
                    if (StringUtils.isBlank(str)) {
                        str = opdsServer.url;
                    }
                    composer.startReplaceableGroup(330747085);
                    // The action is rebuilt only when the server changes. The MutableValue in
                    // $lookup is the one from the build that created it.
                    boolean zChanged = composer.changed(opdsServer);
                    Object rememberedValue = composer.rememberedValue();
                    if (zChanged || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new StateCallbackAction(opdsServer, 2, (MutableValue) this.$lookup);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup(false);
                    ComposeHelpersKt.actionRow(str, (Function0) rememberedValue, composer, 0);
                    composer.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue4 = ((Number) comparable).intValue();
                Composer composer2 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composer2.changed(intValue4) ? 32 : 16;
                }
                if ((intValue5 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    SettingsPanel settingsPanel = (SettingsPanel) ((ArrayList) this.$books).get(intValue4);
                    composer2.startReplaceableGroup(-1876166340);
                    String label = settingsPanel.label;
                    composer2.startReplaceableGroup(2017689696);
                    boolean zChanged2 = composer2.changedInstance((Context) this.$lookup) | composer2.changed(settingsPanel);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                        rememberedValue2 = new StateCallbackAction((Context) this.$lookup, 8, settingsPanel);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceableGroup(false);
                    // Settings rows always pass an empty subtitle.
                    ComposableHelpers.settingsItem(label, "", settingsPanel.icon, (Function0) rememberedValue2, composer2, 48);
                    composer2.endReplaceableGroup(false);
                    return Unit.INSTANCE;
                }
            case 2:
                ItemScope itemScope3 = (ItemScope) obj;
                int intValue6 = ((Number) comparable).intValue();
                Composer composer3 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                int i2 = (intValue7 & 6) == 0 ? intValue7 | (composer3.changed(itemScope3) ? 4 : 2) : intValue7;
                if ((intValue7 & 48) == 0) {
                    i2 |= composer3.changed(intValue6) ? 32 : 16;
                }
                if ((i2 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    JSONObject jSONObject = (JSONObject) this.$books.get(intValue6);
                    composer3.startReplaceableGroup(632825814);
                    String strOptString = jSONObject.optString("document");
                    String str2 = (String) ((LinkedHashMap) this.$lookup).get(strOptString);
                    // A document missing from the map shows an empty title; the row is still
                    // drawn.
                    BookUiKt.bodyText(str2 == null ? "" : str2, null, 16, null, false, Integer.MAX_VALUE, null, composer3, 196992, 90);
                    // finished_at is read as epoch seconds. A missing field gives 0, the epoch's
                    // first day, which shows as the day before in zones west of UTC.
                    long jOptLong = jSONObject.optLong("finished_at");
                    Instant instantOfEpochSecond = Instant.ofEpochSecond(jOptLong);
                    ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
                    // The date uses the device zone and default locale: abbreviated month,
                    // unpadded day and four-digit year.
                    String dateFormat = instantOfEpochSecond.atZone(zoneIdSystemDefault).toLocalDate().format(DateTimeFormatter.ofPattern("MMM d, yyyy"));
                    BookUiKt.bodyText(dateFormat, null, 12, null, true, 0, null, composer3, 24960, 106);
                    composer3.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            default:
                ItemScope itemScope4 = (ItemScope) obj;
                int intValue8 = ((Number) comparable).intValue();
                Composer composer4 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer4.changed(itemScope4) ? 4 : 2;
                }
                if ((intValue9 & 48) == 0) {
                    intValue9 |= composer4.changed(intValue8) ? 32 : 16;
                }
                if ((intValue9 & 147) == 146 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    JSONObject jSONObject2 = (JSONObject) ((JsonObjectList) this.$books).get(intValue8);
                    composer4.startReplaceableGroup(633633736);
                    String strOptString2 = jSONObject2.optString("day");
                    UiHelpers.sectionTitle(strOptString2, composer4, 0);
                    composer4.startReplaceableGroup(1267368484);
                    List listM = UiHelpers.jsonObjects(jSONObject2.optJSONArray("books"));
                    Iterator it = listM.iterator();
                    while (it.hasNext()) {
                        JSONObject jSONObject3 = (JSONObject) it.next();
                        String strOptString3 = jSONObject3.optString("document");
                        String str5 = (String) ((LinkedHashMap) this.$lookup).get(strOptString3);
                        // Books without a known title are skipped
                        if (str5 == null) {
                            continue;
                        }
                        BookUiKt.bodyText(str5, androidx.compose.foundation.layout.a_2.g(ModifierCompanion.INSTANCE, 0.0f, 10, 0.0f, 0.0f, 13), 16, TextStyles.titleStyle, false, Integer.MAX_VALUE, null, composer4, 200112, 80);
                        // "to" is a progress fraction: 0.456 gives 45 after truncation, 1.2 clamps
                        // to 100, and a negative or missing value gives 0.
                        int percent = RangeUtils.coerceIn((int) (jSONObject3.optDouble("to", 0.0) * 100), 0, 100);
                        // For example "320 pages · 45%". A missing page count shows as 0.
                        BookUiKt.bodyText(jSONObject3.optInt("pages") + " pages \u00b7 " + percent + "%", null, 14, null, true, 0, null, composer4, 24960, 106);
                    }
                    composer4.endReplaceableGroup(false);
                    composer4.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
        }
    }
}
