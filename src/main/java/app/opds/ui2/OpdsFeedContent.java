/*
 * Fills a scrolling list with the rows for the current catalog screen, choosing one layout by
 * checks made in a fixed order. With no server, it lists entries through HistoryListContent. When
 * a feedUrl is set, it shows a single ErrorActions row. When onLink's value is true, it builds
 * search fields from the placeholders in the newest page's search template, followed by a
 * SearchButton. When entry2 is set, it shows that entry's header, description chunks, download
 * links and other links, plus optional notice and refresh rows. Otherwise it lists the page held
 * in bookDetails, with a page status row, navigation buttons and the page's entries.
 */
package app.opds.ui2;

import E.f0_2;

import app.opds.ui.ContentTypeLambda;
import app.opds.ui.OpdsMapper;
import app.compose.MutableValue;
import state.OpenHandler;
import viewmodel.CatalogViewModel;

import android.content.Context;
import android.text.Html;

import java.util.ArrayList;
import java.util.List;

public final class OpdsFeedContent implements j2.c_2 {
    public final Context context;
    public final j2.a_2 onAction;
    public final f0_2 onBack;
    public final f0_2 onDownload;
    public final f0_2 onLink;
    public final f0_2 onOpen;
    public final f0_2 onRetry;
    public final f0_2 onSearch;
    public final j2.a_2 onSignIn;
    public final eink.EinkColors onLink2;
    public final f0_2 searchQuery;
    public final f0_2 bookDetails;
    /**
     * searchTerms is shared by every search field row and the SearchButton, so the fields and the
     * button work on one holder.
     */
    public final O.x_2 searchTerms;
    public final f0_2 onShare;
    public final z2.d_2 callbacks;
    public final app.catalog.OpdsServer server;
    /**
     * entries feeds the history list when server is null and is passed to ErrorActions when
     * feedUrl is set. No other layout reads it.
     */
    public final List entries;
    public final app.catalog.OpdsEntry entry2;
    public final app.opds.CatalogSignInException accountState;
    public final c.i_2 signInState;
    public final String feedUrl;
    public final O.u_2 navigator;
    public final app.opds.ServerStore theme;

    public OpdsFeedContent(app.catalog.OpdsServer server, List entries,
                           String feedUrl, O.u_2 navigator, app.catalog.OpdsEntry entry2,
                           f0_2 searchQuery, app.opds.CatalogSignInException accountState,
                           c.i_2 signInState, Context context,
                           z2.d_2 callbacks, app.opds.ServerStore theme,
                           j2.a_2 onSignIn,
                           f0_2 onOpen, f0_2 onDownload,
                           f0_2 onBack, f0_2 onRetry,
                           f0_2 onSearch, f0_2 onLink,
                           f0_2 onShare, f0_2 bookDetails,
                           O.x_2 searchTerms, eink.EinkColors onLink2,
                           j2.a_2 onAction) {
        this.server = server;
        this.entries = entries;
        this.feedUrl = feedUrl;
        this.navigator = navigator;
        this.entry2 = entry2;
        this.searchQuery = searchQuery;
        this.accountState = accountState;
        this.signInState = signInState;
        this.context = context;
        this.callbacks = callbacks;
        this.theme = theme;
        this.onSignIn = onSignIn;
        this.onOpen = onOpen;
        this.onDownload = onDownload;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
        this.onLink = onLink;
        this.onShare = onShare;
        this.bookDetails = bookDetails;
        this.searchTerms = searchTerms;
        this.onLink2 = onLink2;
        this.onAction = onAction;
    }

    @Override
    public final Object o(Object obj) {
        s.f_2 ScrollList = (s.f_2) obj;
        k2.h_2.e(ScrollList, "$this$ScrollList");
        f0_2 searchQuery = this.searchQuery;
        app.catalog.OpdsServer server = this.server;
        List entries = this.entries;
        String search = null;
        // The null-server case is checked first, so feedUrl, onLink, entry2 and bookDetails are
        // all ignored when there is no server.
        if (server == null) {
            int size = entries.size();
            ContentTypeLambda contentType = new ContentTypeLambda(1, entries);
            HistoryListContent content = new HistoryListContent(entries, searchQuery, 0);
            // One row is created per entry: with 3 entries, b receives 3 and builds each row
            // through HistoryListContent of kind 0.
            ScrollList.b(size, null, contentType, new M.a_2(-1091073711, content, true));
        } else {
            z2.d_2 callbacks = this.callbacks;
            f0_2 onBack = this.onBack;
            f0_2 onRetry = this.onRetry;
            f0_2 onSearch = this.onSearch;
            f0_2 onLink = this.onLink;
            f0_2 onShare = this.onShare;
            f0_2 bookDetails = this.bookDetails;
            String feedUrl = this.feedUrl;
            O.u_2 navigator = this.navigator;
            Context context = this.context;
            app.opds.ServerStore theme = this.theme;
            f0_2 onOpen = this.onOpen;
            f0_2 onDownload = this.onDownload;
            // A non-null feedUrl takes priority over the search and entry layouts. The single row
            // it adds receives the sign-in state and all the handlers.
            if (feedUrl != null) {
                c.i_2 signInState = this.signInState;
                j2.a_2 onSignIn = this.onSignIn;
                app.opds.CatalogSignInException accountState = this.accountState;
                ErrorActions lambda = new ErrorActions(feedUrl, accountState, signInState, context, callbacks, theme, entries, onSignIn, onOpen, navigator, onDownload, onBack, onRetry, onSearch, onLink, onShare, searchQuery, bookDetails);
                s.f_2.a(ScrollList, new M.a_2(1072250082, lambda, true));
            } else if ((Boolean) onLink.getValue()) {
                PageKey page = (PageKey) X1.n_2.K0(navigator);
                // A null page from X1.n_2.K0, or a page without a search value, leaves search as
                // the empty string, which contains no placeholders.
                if (page != null) {
                    search = page.search;
                }
                if (search == null) {
                    search = "";
                }
                // collect the {placeholder} names of the search template
                h2.h_2 matches = s2.g_2.b(new s2.g_2("\\{([^}]+)\\}"), search);
                // The pattern above matches a brace pair with at least one non-brace character: in
                // "q={searchTerms}" it captures searchTerms, while "{}" is not matched. The
                // matches then pass through OpdsMapper kinds 2 and 3 and the kind-4 filter before
                // being collected into list.
                OpdsMapper mapper = new OpdsMapper(2);
                r2.k_2 sequenceMarker = r2.k_2.l;
                h2.h_2 mapped = new h2.h_2(matches, mapper, sequenceMarker);
                OpdsMapper mapper2 = new OpdsMapper(3);
                h2.h_2 mapped2 = new h2.h_2((r2.e_2) mapped, mapper2);
                OpdsMapper filter = new OpdsMapper(4);
                List list = X1.n_2.z0(r2.g_2.N(new r2.d_2(mapped2, true, filter)));
                O.x_2 searchTerms = this.searchTerms;
                // An empty list is replaced by the result of g0.c_2.Y("searchTerms"). Otherwise
                // one LibrarySettingsContent row of kind 2 is added for each term.
                for (Object term : (list.isEmpty() ? g0.c_2.Y("searchTerms") : list)) {
                    eink.EinkColors onLink2 = this.onLink2;
                    LibrarySettingsContent content = new LibrarySettingsContent((String) term, searchTerms, onLink2, 2);
                    s.f_2.a(ScrollList, new M.a_2(179969525, content, true));
                }
                // The button receives the raw template in search, together with the shared
                // searchTerms holder and the navigator.
                SearchButton button = new SearchButton(bookDetails, onShare, onLink, onDownload, onOpen, onRetry, onSearch, onBack, navigator, searchTerms, search, theme, server, callbacks);
                s.f_2.a(ScrollList, new M.a_2(-733253213, button, true));
            } else {
                app.catalog.OpdsEntry entry = this.entry2;
                if (entry != null) {
                    LibrarySettingsContent header = new LibrarySettingsContent(entry, server, theme, 3);
                    s.f_2.a(ScrollList, new M.a_2(1756210788, header, true));
                    // The HTML description is turned into plain text before splitting, so the
                    // chunk lengths count visible characters rather than markup.
                    String description = Html.fromHtml(entry.description, 63).toString();
                    k2.h_2.e(description, "<this>");
                    a.a_2.A(280, 280);
                    // split the plain-text description into chunks of 280 characters
                    int length = description.length();
                    // The capacity is the chunk count rounded up. For example, 600 characters give
                    // 600 / 280 = 2, plus 1 for the remainder 40, making 3, while 560 characters
                    // give exactly 2.
                    ArrayList parts = new ArrayList<>(length / 280 + (length % 280 == 0 ? 0 : 1));
                    int end;
                    // Each step takes up to 280 characters, and the last chunk is cut at length,
                    // so 600 characters yield chunks of 280, 280 and 40. An empty description
                    // yields no chunks and no rows. The start >= 0 and end >= 0 tests stop the
                    // loop and clamp the cut if adding 280 overflows int.
                    for (int start = 0; start >= 0 && start < length; start = end) {
                        end = start + 280;
                        CharSequence chunk = description.subSequence(start, end >= 0 && end <= length ? end : length);
                        k2.h_2.e(chunk, "it");
                        parts.add(chunk.toString());
                    }
                    int size = parts.size();
                    ContentTypeLambda contentType = new ContentTypeLambda(3, parts);
                    TextChunkItems chunkItems = new TextChunkItems(0, parts);
                    // ContentTypeLambda of kind 3 and TextChunkItems both receive parts, so the
                    // row count and each row's text come from the same list.
                    ScrollList.b(size, null, contentType, new M.a_2(-632812321, chunkItems, true));

                    // download links
                    ArrayList acquisitions = new ArrayList<>();
                    Iterable links = entry.links;
                    for (Object obj2 : links) {
                        // A link counts as a download when getAcquisitionType() is non-null. The
                        // second loop takes only links where it is null, so no link appears in
                        // both lists.
                        if (((app.catalog.OpdsLink) obj2).getAcquisitionType() != null) {
                            acquisitions.add(obj2);
                        }
                    }
                    int acquisitionCount = acquisitions.size();
                    ContentTypeLambda acquisitionType = new ContentTypeLambda(5, acquisitions);
                    j2.a_2 onAction = this.onAction;
                    // The handler holders are cast to MutableValue and callbacks to
                    // CatalogViewModel here. When an entry is shown, these objects must be of
                    // those types or the cast throws.
                    CatalogItemContent acquisitionItems = new CatalogItemContent(acquisitions, (CatalogViewModel) callbacks, theme, context, onAction, entry, (MutableValue) searchQuery, (MutableValue) onBack, (MutableValue) onShare, (MutableValue) onRetry, (MutableValue) onDownload, (MutableValue) onOpen, (MutableValue) onSearch);
                    ScrollList.b(acquisitionCount, null, acquisitionType, new M.a_2(-1091073711, acquisitionItems, true));

                    // other links, without self and image links
                    ArrayList otherLinks = new ArrayList<>();
                    for (Object obj2 : links) {
                        app.catalog.OpdsLink link = (app.catalog.OpdsLink) obj2;
                        if (link.getAcquisitionType() == null) {
                            List rels = link.rels;
                            // A link is dropped if any of its rels is self or one of the two image
                            // rels, even when it has other rels as well.
                            if (!rels.contains("self") && !rels.contains("http://opds-spec.org/image")
                                    && !rels.contains("http://opds-spec.org/image/thumbnail")) {
                                otherLinks.add(obj2);
                            }
                        }
                    }
                    int otherCount = otherLinks.size();
                    ContentTypeLambda otherType = new ContentTypeLambda(6, otherLinks);
                    RelatedCatalogItem linkItems = new RelatedCatalogItem(otherLinks, context, (CatalogViewModel) callbacks, theme, (MutableValue) onRetry, (MutableValue) searchQuery, (MutableValue) onLink, (OpenHandler) navigator, (MutableValue) bookDetails, (MutableValue) onShare, (MutableValue) onDownload, (MutableValue) onOpen, (MutableValue) onSearch, (MutableValue) onBack);
                    ScrollList.b(otherCount, null, otherType, new M.a_2(-1091073711, linkItems, true));
                    // A kind-1 LibrarySettingsContent row follows the link rows only when the
                    // entry has no download link.
                    if (acquisitions.isEmpty()) {
                        LibrarySettingsContent noDownloads = new LibrarySettingsContent(context, entry, onRetry, 1);
                        s.f_2.a(ScrollList, new M.a_2(-1245151447, noDownloads, true));
                    }
                    // The refresh availability row is added only when the entry has a selfHref.
                    if (entry.selfHref != null) {
                        AvailabilityItem item = new AvailabilityItem(onShare, onDownload, onOpen, onRetry, onSearch, onBack, theme, entry, server, callbacks);
                        s.f_2.a(ScrollList, new M.a_2(1689843588, item, true));
                    }
                } else {
                    // bookDetails must hold an OpdsFeed or null. A null value adds no rows at all.
                    app.catalog.OpdsFeed books = (app.catalog.OpdsFeed) bookDetails.getValue();
                    if (books != null) {
                        // The page status row is shown only when totalPages is above zero.
                        if (books.totalPages > 0) {
                            PageStatusItem pageHeader = new PageStatusItem(0, books);
                            s.f_2.a(ScrollList, new M.a_2(-176696948, pageHeader, true));
                        }
                        String title = books.firstUrl;
                        if (title != null) {
                            // The PageNavigationButtons rows get kinds 0, 1, 2 and 3, carrying the
                            // first, previous, next and last page URLs. Each row is
                            // added only when its value is non-null.
                            PageNavigationButtons button = new PageNavigationButtons(0, searchQuery, onLink, bookDetails, onShare, onDownload, onOpen, onRetry, onSearch, onBack, navigator, title, theme, callbacks);
                            s.f_2.a(ScrollList, new M.a_2(1778735527, button, true));
                        }
                        String author = books.prevUrl;
                        if (author != null) {
                            PageNavigationButtons button = new PageNavigationButtons(1, searchQuery, onLink, bookDetails, onShare, onDownload, onOpen, onRetry, onSearch, onBack, navigator, author, theme, callbacks);
                            s.f_2.a(ScrollList, new M.a_2(-51805104, button, true));
                        }
                        // The page entries sit between the first and previous buttons and the next
                        // and last buttons, and use ContentTypeLambda of kind 4.
                        ArrayList pageEntries = books.entries;
                        int count = pageEntries.size();
                        ContentTypeLambda contentType = new ContentTypeLambda(4, pageEntries);
                        BookShelfSection shelf = new BookShelfSection(pageEntries, books, context, (CatalogViewModel) callbacks, theme, server, (MutableValue) onRetry, (MutableValue) searchQuery, (MutableValue) onLink, (OpenHandler) navigator, (MutableValue) bookDetails, (MutableValue) onShare, (MutableValue) onDownload, (MutableValue) onOpen, (MutableValue) onSearch, (MutableValue) onBack);
                        ScrollList.b(count, null, contentType, new M.a_2(-1091073711, shelf, true));
                        String nextUrl = books.nextUrl;
                        if (nextUrl != null) {
                            PageNavigationButtons button = new PageNavigationButtons(2, searchQuery, onLink, bookDetails, onShare, onDownload, onOpen, onRetry, onSearch, onBack, navigator, nextUrl, theme, callbacks);
                            s.f_2.a(ScrollList, new M.a_2(-2007952017, button, true));
                        }
                        String prevUrl = books.lastUrl;
                        if (prevUrl != null) {
                            PageNavigationButtons button = new PageNavigationButtons(3, searchQuery, onLink, bookDetails, onShare, onDownload, onOpen, onRetry, onSearch, onBack, navigator, prevUrl, theme, callbacks);
                            s.f_2.a(ScrollList, new M.a_2(330868366, button, true));
                        }
                        // An empty page adds the shared noEntriesLambda row after any navigation
                        // rows.
                        if (pageEntries.isEmpty()) {
                            s.f_2.a(ScrollList, CancelAndEmptyComposables.noEntriesLambda);
                        }
                    }
                }
            }
        }
        return W1.o_2.a;
    }
}
