package Fentatec;

import unnamed.au;

final class LoadingIndicator
implements au {

    public final String a(Object item) {
        // The feed list adds each item's title
        return (String) item;
    }
}
