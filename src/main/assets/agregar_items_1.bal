{"views":[
{"name":"lbnom","type":"Label","parent":"","left":0,"top":0,"width":96,"height":30,"textColor":"#FF212121","textSize":13,"text":""},
{"name":"lbcuo","type":"Label","parent":"","left":96,"top":0,"width":96,"height":30,"textColor":"#FF212121","textSize":13,"text":"","gravity":"center"},
{"name":"lbtot","type":"Label","parent":"","left":182,"top":0,"width":128,"height":30,"textColor":"#FF212121","textSize":13,"text":"","gravity":"right"}
]}
