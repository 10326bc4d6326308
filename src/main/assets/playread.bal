# Layout playread: one row of searchcha's clv1 (loaded into a new panel). Overridden by LS_playread.
# label1 is styled by searchcha._createlistitem; the four top-row labels have no handlers, so no text.
Label|lblaudio|-|36|0|36|40
Label|lblsilence|-|36|0|36|40
Label|lblartha|-|144|0|72|40
Label|lbartha1|-|288|0|72|40
Label|label1|-|7|20|353|180|Chapter
