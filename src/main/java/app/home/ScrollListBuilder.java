/*
 * One-argument callback whose kind decides how the argument and the three captured slots are read.
 * Kinds 0, 3, 4 and the default get a LazyListScope and add list items built from the list in
 * first. Kinds 1, 5 and 6 get a string and start a view-model job or update counter and name
 * state. Kind 2 opens a book path, and kind 7 handles an activity result. Kind 8 takes a
 * percentage and moves the reader to the matching chapter.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.K_2;

import app.catalog.AppInfo;
import app.catalog.Book;
import app.catalog.ui.ArrayUtils;
import app.compose.MutableState;
import app.compose.MutableValue;
import app.coroutines.CoroutineLauncher;
import androidx.activity.result.ActivityResult;
import app.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home2.AppIconJob;
import app.home2.HomeViewModel;
import app.home2.RenameJob;
import app.home2.SyncTimestampSaver;
import app.intrinsics.Intrinsics;
import app.lambdas.ComposableLambda;
import app.launcher2.UiHelpers;
import app.lazy.LazyListScope;
import app.lists.KeySelector;
import app.loader.KeyLambda;
import app.loader.ListLambda;
import app.opds.ui.ItemContentLambda;
import app.opds.ui.ItemTypeLambda;
import app.opds.ui.OpdsMapper;
import app.opds.ui2.OpdsListItems;
import app.opds.ui2.ServerFormComposables;
import app.reader.EpubBook;
import app.reader.ReaderHost;
import app.reader.SelectorLambda;
import kotlin.Unit;
import app.ui.ComposeHelpers;
import app.ui2.BookUiKt;
import app.update.AndroidUtils;
import transfer.hotspot.TransferStep;

import com.garsavia.launcher.reader.ReaderActivity;

import java.util.ArrayList;
import java.util.List;

public final class ScrollListBuilder implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScrollListBuilder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                LazyListScope ScrollList = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(ScrollList, "$this$ScrollList");
                ArrayList resumeList = (ArrayList) first;
                int size = resumeList.size();
                ListLambda contentType = new ListLambda(2, resumeList);
                HomeCallbacks host = (HomeCallbacks) second;
                HomeUiState owner = (HomeUiState) third;
                ItemContentLambda content = new ItemContentLambda(resumeList, host, owner, 1);
                // No key selector is given here, unlike kind 4 and the default. The content type
                // and item content both read resumeList by index, so size must match the list when
                // items are built.
                ScrollList.items(size, null, contentType, new ComposableLambda(-632812321, content, true));
                return Unit.INSTANCE;
            }
            case 1: {
                String newName = (String) value;
                Intrinsics.checkNotNullParameter(newName, "newName");
                Book book = (Book) second;
                HomeViewModel viewModel = (HomeViewModel) first;
                String path = book.filePath;
                Intrinsics.checkNotNullParameter(path, "path");
                // The rename job is started without waiting for it, and the state in third is set
                // to null at once.
                CoroutineLauncher.launch(K_2.h(viewModel), null, 0, new RenameJob(viewModel, path, newName, null), 3);
                ((MutableValue) third).setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                String path = (String) value;
                Intrinsics.checkNotNullParameter(path, "path");
                HomeViewModel viewModel = (HomeViewModel) first;
                // The timestamp job is started first. A kind-3 LaunchAction then opens the path
                // with the settings state in third.
                CoroutineLauncher.launch(K_2.h(viewModel), null, 0, new SyncTimestampSaver(viewModel, path, null), 3);
                MutableValue tokenState = (MutableValue) third;
                Context context = (Context) second;
                LaunchAction launch = new LaunchAction(context, path, tokenState, 3);
                // An Activity context hands the launch to AndroidUtils.flashScreen; any other
                // context runs it directly.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    AndroidUtils.flashScreen(activity, launch);
                } else {
                    launch.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyListScope ScrollList = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(ScrollList, "$this$ScrollList");
                List servers = (List) first;
                // An empty server list adds a hint item and then zero server items. The
                // OpdsListItems item is added after the list in every case, including when it is
                // empty.
                if (servers.isEmpty())
                    LazyListScope.item(ScrollList, ServerFormComposables.addCatalogHintLambda);
                int size = servers.size();
                ItemTypeLambda contentType = new ItemTypeLambda(2, servers);
                MutableValue onRemove = (MutableValue) third;
                MutableValue onActivate = (MutableValue) second;
                ItemContentLambda content = new ItemContentLambda(servers, onActivate, onRemove, 2);
                ScrollList.items(size, null, contentType, new ComposableLambda(-632812321, content, true));
                OpdsListItems listItems = new OpdsListItems(onActivate, 2, onRemove);
                LazyListScope.item(ScrollList, new ComposableLambda(1731576368, listItems, true));
                return Unit.INSTANCE;
            }
            case 4: {
                LazyListScope ScrollList = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(ScrollList, "$this$ScrollList");
                OpdsMapper mapper = new OpdsMapper(8);
                List items = (List) first;
                int size = items.size();
                // Catalog entries get keys from KeyLambda with an OpdsMapper, and the view mode
                // string in third is passed to each item's content.
                KeyLambda key = new KeyLambda(mapper, 13, items);
                ItemTypeLambda contentType = new ItemTypeLambda(5, items);
                Function1 onActivate = (Function1) second;
                String viewMode = (String) third;
                ItemContentLambda content = new ItemContentLambda(items, onActivate, viewMode, 4);
                ScrollList.items(size, key, contentType, new ComposableLambda(-632812321, content, true));
                return Unit.INSTANCE;
            }
            case 5: {
                String icon = (String) value;
                Intrinsics.checkNotNullParameter(icon, "icon");
                String appKey = BookUiKt.appKey((AppInfo) second);
                HomeViewModel viewModel = (HomeViewModel) first;
                Intrinsics.checkNotNullParameter(appKey, "appKey");
                CoroutineLauncher.launch(K_2.h(viewModel), null, 0, new AppIconJob(viewModel, appKey, icon, null), 3);
                ((MutableValue) third).setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                String token = (String) value;
                Intrinsics.checkNotNullParameter(token, "name");
                MutableState token2 = (MutableState) second;
                // The counter is raised before the name is stored and the callback runs, so state
                // changes even when the same name is entered twice.
                token2.setIntValue(token2.getIntValue() + 1);
                ((MutableValue) third).setValue(token);
                ((Function0) first).invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((ActivityResult) value, "it");
                // The activity result itself is not read. The retry counter goes up only when the
                // current step is HOTSPOT and the location check on the context passes.
                boolean isRepeated = (TransferStep) ((MutableValue) second).getValue() ==
                        TransferStep.HOTSPOT;
                if (isRepeated && UiHelpers.isLocationEnabled2((Context) first)) {
                    MutableState retryTick = (MutableState) third;
                    retryTick.setIntValue(retryTick.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int index = (Integer) value;
                ((MutableValue) third).setValue(Boolean.FALSE);
                ReaderActivity activity = (ReaderActivity) (ReaderHost) first;
                EpubBook book = activity.book;
                if (book != null) {
                    List chapters = book.chapters;
                    // The argument is read as a percentage of the chapter count. For example, 37
                    // with 10 chapters gives target 3.7, chapter 3 and fraction 0.7. 100 gives
                    // 10.0, which is capped at the last index 9 with fraction 1.0.
                    double target = index / 100.0 * chapters.size();
                    int position = (int) target;
                    position = Math.min(position, ArrayUtils.lastIndex(chapters));
                    ReaderActivity.openChapter(activity, position, 0, false, null,
                            ComposeHelpers.coerceInDouble(target - position, 0.0, 1.0), null, null, 238);
                }
                ((Function1) second).invoke(null);
                return Unit.INSTANCE;
            }
            default: {
                LazyListScope ScrollList = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(ScrollList, "$this$ScrollList");
                app.reader.SelectorLambda selectorLambda = new app.reader.SelectorLambda(8);
                List allBookmarks = (List) first;
                int size = allBookmarks.size();
                // Bookmarks get keys from KeySelector with a SelectorLambda. The remove and open
                // callbacks go to each item's content.
                KeySelector key = new KeySelector(selectorLambda, 11, allBookmarks);
                ItemTypeLambda contentType = new ItemTypeLambda(17, allBookmarks);
                Function1 onRemove = (Function1) second;
                Function1 onOpen = (Function1) third;
                ItemContentLambda content = new ItemContentLambda(allBookmarks, (Object)onRemove, (Object)onOpen, 10);
                ScrollList.items(size, key, contentType, new ComposableLambda(-632812321, content, true));
                return Unit.INSTANCE;
            }
        }
    }
}
