# Layout Layout1, loaded by textreadingintro and textreadparva. Overridden by LS_layout1.
# panelsetting starts hidden: both modules hide it right after LoadLayout (lbsetting shows it).
Panel|panelsett|-|0|0|360|96
EditText|txtsearch|panelsett|5|5|200|40
Button|btok|panelsett|210|5|60|40|OK
Label|lbcount|panelsett|275|5|80|40|0
CustomListView|clv1|-|0|50|360|526
Panel|panelfn|-|0|512|360|64
Label|lbfontback|panelfn|0|0|72|64|Back
Panel|paneltool|-|0|576|360|64
Label|lbbm|paneltool|7|5|29|54|Bookmark
Label|lbpre|paneltool|36|5|18|54|Previous
EditText|pno|paneltool|54|5|54|54|0
Label|lbpagccount|paneltool|108|5|54|54|of 25
Label|lbnext|paneltool|162|5|18|54|Next
Button|btminus|paneltool|180|5|36|54|-
Button|btplus|paneltool|216|5|36|54|+
Label|lbvoice|paneltool|252|5|36|54|Voice
Label|lbnovoice|paneltool|288|5|36|54|Mute
Label|lbsetting|paneltool|324|5|36|54|Settings
Panel|panelsetting|-|18|150|324|200
Spinner|lvfontsize|panelsetting|10|10|200|50
Label|lbsave|panelsetting|220|10|90|50|Save
# mylabel is empty: lbsave sets its text size; btok makes a new one for each match.
Label|mylabel|-|0|0|0|0
