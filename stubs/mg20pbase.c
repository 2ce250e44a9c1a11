/* Stand-in for the billing SDK's native library mg20pbase, which MiguApplication loads at start.
   The build turns it into libmg20pbase.so with gcc; it does nothing else. */
int mg20pbase_loaded(void) { return 1; }
